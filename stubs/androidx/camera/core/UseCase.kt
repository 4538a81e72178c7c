// Stand-in for CameraX (see AspectRatio.kt): what ProcessCameraProvider binds to a camera.
package androidx.camera.core

abstract class UseCase(val targetAspectRatio: Int, var targetRotation: Int) {

    /** The camera this use case is bound to, null while it is not bound. */
    var camera: Camera? = null
        internal set
}
