/*
 * Drives CameraX for one screen: startCamera obtains the process camera provider, picks a lens and
 * binds preview, still capture and frame analysis to the lifecycle owner. bindUseCases,
 * switchCamera and the camera checks all read that provider, so before startCamera's listener
 * fires they bind nothing and the checks return false. takePicture saves a timestamped JPEG on a
 * single background executor and reports its path through ImageSavedCallback. A display listener
 * registered at construction retargets capture and analysis rotation, and release unregisters it
 * and stops the executor.
 */
package app.camera

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import w1.ScreenSizeProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 相机控制器
 *
 * @param context 上下文
 * @param lifecycleOwner 生命周期所有者
 * @param previewView 预览界面
 */
class CameraController(
  private val context: Context,
  private val lifecycleOwner: LifecycleOwner,
  private val previewView: View
) {

  private var cameraProvider: ProcessCameraProvider? = null
  private var preview: Preview? = null
  private var imageCapture: ImageCapture? = null
  private var imageAnalysis: ImageAnalysis? = null
  private var camera: Camera? = null
  private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
  /**
   * Rotation tracking runs only for a display whose id equals this value. No display has the
   * starting -1, so a caller must assign the preview's display id before tracking takes effect.
   */
  var displayId: Int = -1

  val displayManager by lazy {
    context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
  }

  private val displayListener = object : DisplayManager.DisplayListener {

      override fun onDisplayAdded(displayId: Int) = Unit

      override fun onDisplayRemoved(displayId: Int) = Unit

      // Only capture and analysis are retargeted here; preview keeps the rotation it was built
      // with until the next bindUseCases.
      override fun onDisplayChanged(displayId: Int) = previewView.let { view ->
        if (displayId == this@CameraController.displayId) {
          imageCapture?.targetRotation = view.display.rotation
          imageAnalysis?.targetRotation = view.display.rotation
        }
      } ?: Unit
  }

  private var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

  private var screenSizeProvider = ScreenSizeProvider(context)

  private var outputDirectory: File = getOutputDirectory(context)

  /**
   * Initializers run in declaration order, so displayListener is already set when it is registered
   * here. The null handler delivers callbacks on the constructing thread's looper.
   */
  init {
    displayManager.registerDisplayListener(displayListener, null)
  }

  private val dateFormatPattern = "yyyy-MM-dd-HH-mm-ss-SSS"

  private val imageExtension = ".jpg"

  private val ratio4to3 = 4.0 / 3.0

  private val ratio16to9 = 16.0 / 9.0

  /**
   * Divides the long side by the short side, so orientation does not matter, and a tie goes to
   * 4:3. Example: 1080x2340 gives about 2.167. That is 0.389 from 16:9 and 0.833 from 4:3, so the
   * result is 16:9.
   */
  fun computeAspectRatio(width: Int, height: Int): Int {
    val previewRatio = max(width, height).toDouble() / min(width, height)
    return if (abs(previewRatio - ratio4to3) <= abs(previewRatio - ratio16to9)) {
      AspectRatio.RATIO_4_3
    } else {
      AspectRatio.RATIO_16_9
    }
  }

  fun bindUseCases(previewView: PreviewView) {
    val bounds = screenSizeProvider.current().bounds()
    val screenAspectRatio = computeAspectRatio(bounds.width(), bounds.height())
    val rotation = previewView.display.rotation
    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

    preview = Preview.Builder()
        .setTargetAspectRatio(screenAspectRatio)
        .setTargetRotation(rotation)
        .build()

    imageCapture = ImageCapture.Builder()
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        .setTargetAspectRatio(screenAspectRatio)
        .setTargetRotation(rotation)
        .build()

    imageAnalysis = ImageAnalysis.Builder()
        .setTargetAspectRatio(screenAspectRatio)
        .setTargetRotation(rotation)
        .build()

    // Unbinding everything first lets a lens switch replace the old set. While the provider is
    // still null, this call and the bind below do nothing, and camera becomes null.
    cameraProvider?.unbindAll()

    // A bind exception is swallowed, which leaves camera unchanged and no surface provider
    // attached.
    try {
      camera =
          cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture, imageAnalysis)
      // Attach the viewfinder's surface provider to preview use case
      preview?.setSurfaceProvider(previewView.surfaceProvider)
    } catch (exc: Exception) {
      // 绑定失败时忽略
    }
  }

  fun createOutputFile(file: File, format: String, extension: String): File {
    val timeStamp = SimpleDateFormat(format, Locale.US).format(System.currentTimeMillis())
    return File(file, "$timeStamp$extension")
  }

  /**
   * Uses a ceres folder under the first external media directory. It falls back to the internal
   * filesDir when there is no such directory or when it is still missing after mkdirs.
   */
  fun getOutputDirectory(context: Context): File {
    val appContext = context.applicationContext
    val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
      File(it, "ceres").apply { mkdirs() }
    }
    return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
  }

  /**
   * Both checks return false until startCamera has stored the provider; CameraX may throw the
   * declared exception when camera info cannot be read.
   */
  @Throws(CameraInfoUnavailableException::class)
  fun hasFrontCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

  @Throws(CameraInfoUnavailableException::class)
  fun hasBackCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

  fun release() {
    cameraExecutor.shutdown()
    displayManager.unregisterDisplayListener(displayListener)
  }

  /**
   * 启动摄像头
   *
   * @param viewPre 预览界面
   */
  fun startCamera(viewPre: PreviewView) {
    /*
     添加一个侦听器，在相机提供者就绪后绑定用例
    */
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    // Runs on the main thread once the provider is ready. It prefers the back lens, then the
    // front, and throws if neither exists, before binding the chosen lens.
    cameraProviderFuture.addListener(
        {
          cameraProvider = cameraProviderFuture.get()

          lensFacing =  if (hasBackCamera()) {
                CameraSelector.LENS_FACING_BACK
              } else if (hasFrontCamera()) {
                CameraSelector.LENS_FACING_FRONT
              } else {
                throw IllegalStateException("Back and front camera are unavailable")
              }

          // 绑定用例
          bindUseCases(viewPre)
        },
        ContextCompat.getMainExecutor(context)
    )
  }

  /**
   * 切换摄像头
   *
   * @param viewPre 界面预览 view
   */
  fun switchCamera(viewPre: PreviewView) {
    // Toggles without checking that the target lens exists; if binding it fails, the exception is
    // caught inside bindUseCases.
    lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
      CameraSelector.LENS_FACING_BACK
    } else {
      CameraSelector.LENS_FACING_FRONT
    }

    bindUseCases(viewPre)
  }

  /**
   * 拍摄图片
   *
   * @param callback 回调返回图片的保存路径
   */
  fun takePicture(callback: (String?) -> Unit) {
    // Create output file to hold the image
    val metadata = ImageCapture.Metadata().apply {
      isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
    }

    // Two shots in the same millisecond would share this file name. When imageCapture is null,
    // nothing is saved and callback never runs.
    val photoFile = createOutputFile(outputDirectory, dateFormatPattern, imageExtension)

    // Create output options object which contains file + metadata
    val outputOptions =
      ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()

    // Set up image capture listener, which is triggered after photo has been taken
    imageCapture?.takePicture(
      outputOptions,
      cameraExecutor,
      ImageSavedCallback(callback, photoFile)
    )

  }

}
