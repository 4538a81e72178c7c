// Stand-in for CameraX (see AspectRatio.kt): the preview use case, which hands its frames to the view's
// surface provider once the use case is bound and the provider is set.
package androidx.camera.core

class Preview private constructor(aspectRatio: Int, rotation: Int) : UseCase(aspectRatio, rotation) {

    /** Shows the frames of the camera a preview is bound to. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(camera: Camera)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
        val camera = camera ?: return
        surfaceProvider?.onSurfaceRequested(camera)
    }

    class Builder {
        private var aspectRatio = AspectRatio.RATIO_4_3
        private var rotation = 0

        fun setTargetAspectRatio(aspectRatio: Int): Builder = apply { this.aspectRatio = aspectRatio }

        fun setTargetRotation(rotation: Int): Builder = apply { this.rotation = rotation }

        fun build(): Preview = Preview(aspectRatio, rotation)
    }
}
