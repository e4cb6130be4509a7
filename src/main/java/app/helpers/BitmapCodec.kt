/*
 * Converts a Bitmap to Base64 text of its PNG bytes and back. The two methods are inverses; PNG is
 * lossless, so the quality argument 100 has no effect on the result.
 */
package app.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * 图片与Base64字符串互相转换
 */
object BitmapCodec {

    // 将Bitmap编码为Base64字符串
    fun encodeBitmapToBase64(bitmap: Bitmap): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    // 将Base64字符串解码为Bitmap
    fun decodeBase64ToBitmap(base64String: String?): Bitmap? {
        // Null input yields null; bytes that BitmapFactory cannot decode also come back as null.
        if (base64String == null) return null
        val byteArray = Base64.decode(base64String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }
}
