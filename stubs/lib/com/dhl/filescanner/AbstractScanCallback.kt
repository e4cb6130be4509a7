// Stand-in for the file-scan library com.dhl.filescanner (not served by any registry), written
// from the calls in FileActivity.
package com.dhl.filescanner

/**
 * Receives the progress of FileScanner.startScan. Both methods run on the scan thread.
 */
abstract class AbstractScanCallback {

    open fun onScanStart() {}

    /**
     * files holds every matching file found; isCancel is true when cancelScan stopped the scan.
     */
    open fun onScanFinish(files: MutableList<FileScanner.a_2>?, isCancel: Boolean) {}
}
