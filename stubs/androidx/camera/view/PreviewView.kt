// Stand-in for CameraX (see androidx/camera/core/AspectRatio.kt): the viewfinder. It shows the frame of
// the camera its preview is bound to, which for this stand-in device is one plain colour.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { camera ->
        post { setBackgroundColor(camera.frameColor) }
    }
}
