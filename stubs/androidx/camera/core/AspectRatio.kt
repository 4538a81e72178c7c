// Stand-in for CameraX (androidx.camera.*): not served, and a camera is a device. These few classes let
// app/camera/CameraController bind, preview and take a picture; see ImageCapture and ProcessCameraProvider.
package androidx.camera.core

object AspectRatio {
    const val RATIO_4_3 = 0
    const val RATIO_16_9 = 1
}
