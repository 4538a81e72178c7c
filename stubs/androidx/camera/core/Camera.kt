// Stand-in for CameraX (see AspectRatio.kt): the camera that ProcessCameraProvider binds the use cases to.
// It has no sensor: every frame it gives is one plain colour, telling the lenses apart.
package androidx.camera.core

import android.graphics.Color

class Camera internal constructor(val cameraSelector: CameraSelector) {

    val frameColor: Int
        get() = if (cameraSelector.lensFacing == CameraSelector.LENS_FACING_FRONT) FRONT_COLOR else BACK_COLOR

    private companion object {
        val FRONT_COLOR = Color.rgb(0x3F, 0x51, 0xB5)
        val BACK_COLOR = Color.rgb(0x4C, 0xAF, 0x50)
    }
}
