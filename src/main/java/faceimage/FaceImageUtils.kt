package faceimage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * The face photo as the real-name request sends it: JPEG, Base64 without line breaks.
 */
object FaceImageUtils {

    fun fromBitmap(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun fromPath(path: String): String? = BitmapFactory.decodeFile(path)?.let { fromBitmap(it) }
}
