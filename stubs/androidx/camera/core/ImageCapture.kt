// Stand-in for CameraX (see AspectRatio.kt): the capture use case. takePicture writes the bound camera's
// current frame (a small plain JPEG) to the requested file on the given executor, then tells the callback.
package androidx.camera.core

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

class ImageCapture private constructor(aspectRatio: Int, rotation: Int) : UseCase(aspectRatio, rotation) {

    class Metadata {
        var isReversedHorizontal: Boolean = false
    }

    /** The metadata's mirroring changes nothing on a plain frame, so only the file is kept. */
    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun setMetadata(metadata: Metadata): Builder = this

            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class OutputFileResults internal constructor()

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val camera = camera
        executor.execute {
            if (camera == null) {
                callback.onError(ImageCaptureException("Not bound to a camera"))
                return@execute
            }
            try {
                // Saves 160 wide and 120 or 90 high by aspect ratio, ignoring rotation; CameraX
                // saves at the camera's capture resolution.
                val (width, height) = if (targetAspectRatio == AspectRatio.RATIO_16_9) 160 to 90 else 160 to 120
                val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                frame.eraseColor(camera.frameColor)
                options.file.parentFile?.mkdirs()
                FileOutputStream(options.file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                frame.recycle()
                callback.onImageSaved(OutputFileResults())
            } catch (e: Exception) {
                callback.onError(ImageCaptureException("Could not save ${options.file}", e))
            }
        }
    }

    class Builder {
        private var aspectRatio = AspectRatio.RATIO_4_3
        private var rotation = 0

        /**
         * Ignores the mode here; CameraX's Builder stores it for captures.
         */
        fun setCaptureMode(captureMode: Int): Builder = this

        fun setTargetAspectRatio(aspectRatio: Int): Builder = apply { this.aspectRatio = aspectRatio }

        fun setTargetRotation(rotation: Int): Builder = apply { this.rotation = rotation }

        fun build(): ImageCapture = ImageCapture(aspectRatio, rotation)
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
    }
}
