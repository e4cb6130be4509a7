// Stand-in for the file-scan library com.dhl.filescanner (not served by any registry), written
// from the calls in FileActivity.
package com.dhl.filescanner

import java.io.File
import java.util.Locale

/**
 * Scans folders on a background thread for files with the given extensions.
 */
class FileScanner {

    /**
     * A file found by the scan: a is its absolute path, b its size in bytes.
     */
    class a_2(val a: String, val b: Long)

    private var fileTypes: Array<String> = emptyArray()
    private var ignoreFileTypes: Array<String> = emptyArray()
    private var scanLevel = -1
    private var maxCount = -1
    private var ignoreCase = true
    private var scanHidden = false
    private var scanPaths: Array<String> = emptyArray()

    @Volatile
    private var cancelled = false

    /**
     * fileTypes: extensions to collect (without dot); ignoreFileTypes: extensions never collected;
     * scanLevel: how many folder levels below each scan path are entered (-1: all);
     * maxCount: stop after this many files (-1: no limit); ignoreCase: compare extensions
     * without regard to case.
     */
    fun setScanParams(
        fileTypes: Array<String>,
        ignoreFileTypes: Array<String>,
        scanLevel: Int,
        maxCount: Int,
        ignoreCase: Boolean
    ) {
        this.fileTypes = fileTypes
        this.ignoreFileTypes = ignoreFileTypes
        this.scanLevel = scanLevel
        this.maxCount = maxCount
        this.ignoreCase = ignoreCase
    }

    fun setScanHiddenEnable(enable: Boolean) {
        scanHidden = enable
    }

    fun setScanPath(paths: Array<String>) {
        scanPaths = paths
    }

    fun cancelScan() {
        cancelled = true
    }

    fun startScan(callback: AbstractScanCallback) {
        cancelled = false
        Thread {
            callback.onScanStart()
            val result = ArrayList<a_2>()
            for (path in scanPaths) {
                scanDir(File(path), 0, result)
            }
            callback.onScanFinish(result, cancelled)
        }.start()
    }

    private fun scanDir(dir: File, level: Int, result: MutableList<a_2>) {
        if (cancelled || (maxCount >= 0 && result.size >= maxCount)) return
        val children = dir.listFiles() ?: return
        for (file in children) {
            if (cancelled || (maxCount >= 0 && result.size >= maxCount)) return
            if (!scanHidden && file.isHidden) continue
            if (file.isDirectory) {
                if (scanLevel < 0 || level < scanLevel) {
                    scanDir(file, level + 1, result)
                }
            } else if (matches(file.name)) {
                result.add(a_2(file.absolutePath, file.length()))
            }
        }
    }

    private fun matches(name: String): Boolean {
        val dot = name.lastIndexOf('.')
        if (dot < 0) return false
        val ext = name.substring(dot + 1)
        val equal = { a: String, b: String -> if (ignoreCase) a.lowercase(Locale.ROOT) == b.lowercase(Locale.ROOT) else a == b }
        if (ignoreFileTypes.any { equal(it, ext) }) return false
        return fileTypes.any { equal(it, ext) }
    }
}
