/*
 * Adapts CameraX's save callback to a plain function. On success it passes the path of the file it
 * was given, not one read from the results, and on error it passes null.
 */
package app.camera

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

class ImageSavedCallback(
  private val callback: (String?) -> Unit,
  private val file: File
) : ImageCapture.OnImageSavedCallback {

  override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
    Log.e("devlog", "take picture ")

    callback(file.absolutePath)
  }

  override fun onError(exception: ImageCaptureException) {
    Log.e("devlog", "take picture error")
    callback(null)
  }

}
