// Stand-in for CameraX (see AspectRatio.kt): a picture that could not be taken or saved.
package androidx.camera.core

class ImageCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)
