// Stand-in for CameraX (see AspectRatio.kt): thrown when a camera cannot be looked up.
package androidx.camera.core

class CameraInfoUnavailableException(message: String) : Exception(message)
