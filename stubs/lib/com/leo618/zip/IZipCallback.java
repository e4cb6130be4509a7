// Stand-in for com.leo618:zip (IZipCallback), which no registry serves. Written from the app's callers.
package com.leo618.zip;

/** Progress of a ZipManager job. */
public interface IZipCallback {
    void onStart();

    /** Percentage of the archive's bytes written so far, 0 to 100. */
    void onProgress(int percentDone);

    /** Called once at the end; false when the archive could not be read or written. */
    void onFinish(boolean success);
}
