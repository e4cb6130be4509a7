/*
 * Maps cache names to files with a ".zlj" extension under StoragePaths.ROOT_PATH or the book
 * directory, leaving creation and sizing to FileUtil.
 */
package app.helpers

import app.frame.StoragePaths
import app.util.CodecUtils
import com.evnevo.app.utils.FileUtil
import java.io.File

@Suppress("unused")
object CacheFileHelper {
    fun getFileInFolder(folderName: String?, fileName: String?): File {
        // Folder "img" and file "a" give ROOT_PATH + "img/a.zlj"; a null folder or file name
        // becomes the text "null" in the path.
        val filePath = StoragePaths.ROOT_PATH + folderName + File.separator + fileName + ".zlj"
        return FileUtil.createFile(filePath)
    }

    fun getFolderSize(folderName: String): Long {
        val folderPath = FileUtil.createDir(StoragePaths.ROOT_PATH + folderName)
        return FileUtil.getTotalSize(folderPath)
    }

    fun getBookFile(bookUrl: String): File {
        // The URL's MD5 digest serves as the file name, so the same URL always maps to the same
        // file.
        val hashedName = CodecUtils.digestMd5(bookUrl)
        val filePath = StoragePaths.getBookDirectory() + hashedName + ".zlj"
        return FileUtil.createFile(filePath)
    }

    fun fileExists(folderName: String, fileName: String): Boolean {
        val filePath = StoragePaths.ROOT_PATH + folderName + File.separator + fileName + ".zlj"
        // This builds the same path as getFileInFolder but only checks it and creates nothing.
        return File(filePath).exists()
    }
}
