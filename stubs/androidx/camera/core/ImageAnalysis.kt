// Stand-in for CameraX (see AspectRatio.kt): an analysis use case; no analyzer is set by the app.
package androidx.camera.core

class ImageAnalysis private constructor(aspectRatio: Int, rotation: Int) : UseCase(aspectRatio, rotation) {

    class Builder {
        private var aspectRatio = AspectRatio.RATIO_4_3
        private var rotation = 0

        fun setTargetAspectRatio(aspectRatio: Int): Builder = apply { this.aspectRatio = aspectRatio }

        fun setTargetRotation(rotation: Int): Builder = apply { this.rotation = rotation }

        fun build(): ImageAnalysis = ImageAnalysis(aspectRatio, rotation)
    }
}
