/*
 * Stateless helpers that turn strings into Base64 or lowercase hex MD5 text, hash a file's bytes
 * in 1024-byte chunks, and copy a file with the current millisecond time appended so that its MD5
 * changes. The Base64, MD5 and file methods catch their failures, print the stack trace and give
 * back an empty string, null or nothing instead of throwing, so callers must check for those
 * results. md5File relies on bytesToHex to render its digest.
 */
package app.util

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CodecUtils {

    /**
     * Lookup table indexed by a 4-bit value (0 to 15), giving one lowercase hex character per
     * nibble.
     */
    private val hexDigits = "0123456789abcdef".toCharArray()

    /**
     * 字符串进行base64加密
     */
    fun encodeBase64(str: String): String {
        var encryptStr: String
        try {
            // Base64.DEFAULT wraps long output into lines and ends it with a newline, so the
            // result is not a single bare token.
            encryptStr = Base64.encodeToString(str.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            encryptStr = ""
        }

        return encryptStr
    }

    /**
     * 字符串进行base64解密
     */
    fun decodeBase64(base64Str: String): String {
        var encryptStr: String
        try {
            // Malformed input throws IllegalArgumentException, which is caught here and turned
            // into an empty string.
            encryptStr = String(Base64.decode(base64Str, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            encryptStr = ""
        }

        return encryptStr
    }

    fun md5(str: String): String {
        var encryptStr = ""
        var md5: MessageDigest? = null
        try {
            md5 = MessageDigest.getInstance("MD5")
            val digest = md5!!.digest(str.toByteArray(Charsets.UTF_8))
            val sb = StringBuilder(digest.size * 2)
            for (b in digest) {
                // Example: byte 0xAB is -85 as an Int; shr 4 keeps the sign (0xFFFFFFFA) and "and
                // 0x0f" leaves 0xA, giving 'a', and the low nibble 0xB gives 'b'.
                sb.append(hexDigits[b.toInt() shr 4 and 0x0f])
                sb.append(hexDigits[b.toInt() and 0x0f])
            }

            encryptStr = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return encryptStr
    }

    fun digestMd5(str: String): String {
        // md5 already returns a String, so this gives the same text as md5.
        return md5(str).toString()
    }
    // 32位
    fun md5File(pathName: String?) : String?{
        // A null or empty path returns null without touching the file system.
        if( pathName == null || pathName.isEmpty() ){
            return null
        }

        var fis : FileInputStream? = null
        val buffer = ByteArray(1024)
        var len = 0
        var md : MessageDigest? =null

        try{
            md= MessageDigest.getInstance("MD5")

            val file = File(pathName)
            fis =  FileInputStream(file)

            // read returns the count it filled or -1 at end of file; only those len bytes are
            // hashed because the last chunk is usually partial.
            while(fis.read(buffer).also { len = it} != -1){
                md.update(buffer, 0, len)
            }
            return bytesToHex(md.digest())
        } catch (e:Exception){
            e.printStackTrace()
        } finally {
            // Runs even after the return above, so the stream is closed on success and on failure.
            fis?.close()
        }
        // Reached only after a caught exception, such as a missing or unreadable file.
        return null
    }

    fun bytesToHex(src: ByteArray?): String? {
        val builder = StringBuilder("")
        // An empty array yields null, while a null array skips the loop and yields an empty
        // string.
        if (src != null && src.size == 0) {
            return null
        }
        var temp: String?
        if (src != null) {
            for (aSrc in src ) {
                // Masking with 0xFF drops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff"; a short result such as "5" is padded to "05" below.
                temp = Integer.toHexString(aSrc.toInt() and 0xFF)
                if (temp.length == 1) {
                    builder.append(0)
                }
                builder.append(temp)
            }
        }
        return builder.toString()
    }

    //对文件进行重写，使其生成新的md5，但是这会破坏文件结构，会引发未知错误，不可随意使用
    fun rewriteFile(pathName: String?){
        if( pathName == null || pathName.isEmpty() ){
            return
        }

        var fis : FileInputStream? = null
        var fos : FileOutputStream? = null
        val buffer = ByteArray(1024)

        try{
            val inFile = File(pathName)
            val sbuilder = StringBuilder(pathName)
            // Inserts "new" right after the last '/', e.g. "/data/a.apk" becomes "/data/newa.apk";
            // with no slash the index is 0 and the copy is "newa.apk".
            val outFile = File(sbuilder.insert(pathName.lastIndexOf("/")+1, "new").toString())

            fis = FileInputStream(inFile)
            fos = FileOutputStream(outFile)

            var len = 0
            while (fis.read(buffer).also { len = it } != -1){
                fos.write(buffer, 0, len)
            }
            // The timestamp's decimal digits, appended after the full copy, are what change the
            // file's hash.
            val sysTime = System.currentTimeMillis().toString().toByteArray()
            fos.write(sysTime)
            // Moves the copy onto the original path, so the file at pathName ends with the extra
            // timestamp bytes.
            outFile.renameTo(inFile)
        } catch (e: Exception){
            e.printStackTrace()
        } finally {
            fos?.close()
            fis?.close()
        }
    }

}
