package com.evnevo.app.utils

import com.evnevo.android.booster.commons.base.CommonApplication
import java.io.File
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.text.DecimalFormat

/**
 * File helpers for the app's cache, rule and book files. Text is read and written as UTF-8 unless
 * the caller detects another encoding with detectEncoding.
 */
object FileUtil {
    val instance: FileUtil
        get() = this

    /** Creates the file and its parent folders when missing and returns it. */
    fun createFile(filePath: String): File {
        val file = File(filePath)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
        return file
    }

    /** Creates the folder (and its parents) when missing and returns it. */
    fun createDir(dirPath: String?): File {
        val dir = File(dirPath ?: "")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** Total size in bytes of a file, or of every file under a folder. */
    fun getTotalSize(file: File): Long {
        return file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
    }

    /** The file's text in its own encoding (detectEncoding: UTF-8 or GBK) with its line breaks kept as "\n". */
    fun readFileWithIndent(file: File): String {
        return file.readLines(charset(detectEncoding(file))).joinToString("\n")
    }

    /** The file's text exactly as stored, read as UTF-8. */
    fun readFileAsString(file: File): String {
        return file.readText(Charsets.UTF_8)
    }

    /** Replaces the file's content with the text, creating the file when missing. */
    fun writeFile(filePath: String, content: String) {
        createFile(filePath).writeText(content, Charsets.UTF_8)
    }

    /** The app's folder on external storage, or its internal files folder when there is none. */
    val externalFilesDirPath: String
        get() {
            val app = CommonApplication.application
            return (app.getExternalFilesDir(null) ?: app.filesDir).absolutePath
        }

    /** Writes the text into dirPath/fileName, creating the folder and file when missing. */
    fun writeFileInDir(dirPath: String, fileName: String, content: String) {
        createDir(dirPath)
        writeFile(dirPath + File.separator + fileName, content)
    }

    /**
     * The charset name of a text file: from its byte-order mark when it has one, else "UTF-8" when
     * its first 64 KiB decode as UTF-8, else "GBK".
     */
    fun detectEncoding(file: File): String {
        val head = ByteArray(64 * 1024)
        val length = file.inputStream().use { input ->
            var total = 0
            while (total < head.size) {
                val n = input.read(head, total, head.size - total)
                if (n < 0) break
                total += n
            }
            total
        }
        if (length >= 3 && head[0] == 0xEF.toByte() && head[1] == 0xBB.toByte() && head[2] == 0xBF.toByte()) {
            return "UTF-8"
        }
        if (length >= 2 && head[0] == 0xFF.toByte() && head[1] == 0xFE.toByte()) return "UTF-16LE"
        if (length >= 2 && head[0] == 0xFE.toByte() && head[1] == 0xFF.toByte()) return "UTF-16BE"
        // When the sample is cut (a full buffer), a multi-byte character split at its end is no error.
        val decoder = Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
        val result = decoder.decode(ByteBuffer.wrap(head, 0, length), CharBuffer.allocate(length + 1), length < head.size)
        return if (result.isError) "GBK" else "UTF-8"
    }

    fun detectFileCharset(filePath: String): String = detectEncoding(File(filePath))

    /** "dir/book.txt" gives "book"; a name without a dot is returned whole. */
    fun getFileNameWithoutExtension(filePath: String): String {
        return File(filePath).nameWithoutExtension
    }

    /** Deletes the file or folder with everything in it. */
    fun deleteRecursively(path: String): Boolean {
        return File(path).deleteRecursively()
    }

    /** A byte count as text with one unit, e.g. 1536 gives "1.50KB". */
    fun formatFileSize(size: Long): String {
        val format = DecimalFormat("#.00")
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> format.format(size / 1024.0) + "KB"
            size < 1024 * 1024 * 1024 -> format.format(size / (1024.0 * 1024)) + "MB"
            else -> format.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }
}
