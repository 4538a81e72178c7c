package picturepresenter

import android.view.View
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraController
import app.loading.model.LoadingState
import com.dallelix.ceres.camera.mvp.view.PictureContentView
import com.zallenex.nft.R
import v4.BasePresenter

/**
 * The in-app camera: preview, switch camera and shutter. The saved photo's path (null on error) goes
 * to onDone on the main thread.
 */
class PictureContentPresenter(
    view: PictureContentView,
    lifecycleOwner: LifecycleOwner,
    private val onDone: (String?) -> Unit
) : BasePresenter<PictureContentView, LoadingState>(view) {

    private val previewView = view.findViewById<PreviewView>(R.id.viewPreview)

    private val controller = CameraController(view.context, lifecycleOwner, previewView)

    init {
        // The preview binds once it is on screen, where it has a display to take its rotation from.
        previewView.post { controller.startCamera(previewView) }
        view.findViewById<View>(R.id.imgSwitch).setOnClickListener {
            controller.switchCamera(previewView)
        }
        view.findViewById<View>(R.id.imgTake).setOnClickListener {
            controller.takePicture { path -> view.post { onDone(path) } }
        }
    }

    fun handleState(state: LoadingState) {
        if (state.loaded) {
            controller.release()
        }
    }
}
