/*
 * Extracts archives two ways: unzipFile walks a 7z archive entry by entry with Commons Compress
 * and writes the files under destDirPath, while unzip passes a zip path and a fixed password to
 * ZipManager and reports back through UnzipCallback. unzipFile throws IOException for any entry
 * whose canonical path lies outside the canonical target, which ends extraction partway with files
 * already written. onResult runs only after the last entry, and unzipFile never closes the
 * SevenZFile it was given.
 */
package app.helpers

import com.leo618.zip.IZipCallback
import com.leo618.zip.ZipManager
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ZipUtils {

    @Throws(Exception::class)
    fun unzipFile(
        inputFile: SevenZFile, destDirPath: String, onResult: () -> Unit
    ) {
        // Resolving "." and links gives the reference path that every entry is checked against.
        val destDir = File(destDirPath, ".").canonicalFile
        var ze = inputFile.nextEntry
        //获取zip文件实体类ZipEntry
        while (ze != null) {
            // 目录条目跳过，只写出文件
            if (!ze.isDirectory()) {
                val outFile = File(destDirPath, ze.getName())
                // Entry "../x.txt" under /data/out resolves to /data/x.txt, which lacks the
                // "/data/out/" prefix, so it is rejected.
                if (!isInsideDirectory(destDir, outFile)) {
                    throw IOException("zip entry is outside of the target directory: ${ze.getName()}")
                }
                // Parent directories are only made for new files, and the mkdirs result is not
                // checked.
                if (!outFile.exists()) {
                    File(outFile.parent).mkdirs()
                }
                // An existing file at this path is truncated and overwritten.
                val fileOutputStream = FileOutputStream(outFile)
                try {
                    val buffOut = BufferedOutputStream(fileOutputStream)
                    val bytes = ByteArray(1024)
                    var readByte = 0
                    //循环读取ze中的字节流写入buffOut中
                    while (inputFile.read(bytes).also { readByte = it } != -1) {
                        //字节流写入outFile对应的文件中
                        buffOut.write(bytes, 0, readByte)
                    }
                    // Closing the buffered stream flushes its last bytes; the finally block closes
                    // the file even if reading throws.
                    buffOut.close()
                } finally {
                    fileOutputStream.close()
                }
            }
            ze = inputFile.nextEntry
        }
        onResult()

    }

    private fun isInsideDirectory(dir: File, file: File): Boolean {
        val dirPath = dir.canonicalPath
        // The trailing separator stops /data/outside/a from matching the directory /data/out.
        val prefix = if (dirPath.endsWith(File.separator)) dirPath else dirPath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    @Throws(IOException::class)
    fun File.ensureDirectory(): File {
        // Returns this if the directory exists or was created; throws when mkdirs fails, e.g. when
        // the path is a regular file.
        if (!isDirectory && !mkdirs()) {
            throw IOException("failed to create directory $absolutePath")
        }
        return this
    }


    fun unzip(
        inputFile: String, destDirPath: String, onResult: () -> Unit
    ) {
        ZipManager.unzip(
            inputFile,
            destDirPath,
            "ZIP_PASSWORD",
            UnzipCallback(onResult)
        )

    }

    class UnzipCallback(
        private val onResult: () -> Unit
    ) : IZipCallback {
        override fun onStart() {

        }

        /**
         * onResult is called for both true and false status.
         */
        override fun onFinish(status: Boolean) {
            LogUtil.debugWithTag("aaa", "unzip:onFinish")
            onResult()
        }

        /**
         * Progress is only logged, never passed on.
         */
        override fun onProgress(percentDone: Int) {
            LogUtil.debugWithTag("aaa", "unzip:percentDone:$percentDone")
        }

    }

}
