// Stand-in for CameraX (see AspectRatio.kt): which lens to use.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int) {

    class Builder {
        /**
         * Defaults to the back lens; CameraX's Builder sets no lens filter by default.
         */
        private var lensFacing = LENS_FACING_BACK

        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }

        fun build(): CameraSelector = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}
