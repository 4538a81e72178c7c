/*
 * Drives the real-name verification screen by wiring the header, save button and face image,
 * taking a face photo and validating the form. After a confirm dialog and a captcha, it submits
 * the name, ID number and face image through the view model. The face image arrives through bind,
 * either as a file path in message or as a bitmap in image, and is kept in faceImage as the string
 * FaceImageUtils produces. Camera access goes through EasyPermissions: a missing permission is
 * requested, and a permanent denial opens the app settings. Saving follows a fixed order:
 * validate, confirm dialog, captcha, then submit.
 */
package realname

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.common.ResUtils
import com.dallelix.ceres.camera.activity.PictureActivity
import com.dallelix.ceres.realname.fragment.RealNameFragment
import com.zallenex.nft.R
import com.dallelix.ceres.realname.mvp.view.RealNameContentView
import present.card.model.OperationResult
import realname.viewmodel.RealNameViewModel
import faceimage.FaceImageUtils
import v4.BasePresenter
import v5.ActivityUtils
import v5.ViewModelDelegates
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.dallelix.ceres.captcha.CaptchaDialog

class RealNameVerifyPresenter(view: RealNameContentView) : BasePresenter<RealNameContentView, OperationResult>(view),
    EasyPermissions.PermissionCallbacks {

    /**
     * Set only in bind, and it stays null until a photo arrives, which blocks saving.
     */
    private var faceImage: String? = null
    /**
     * Built on first access to value, using the ViewModelStore of the activity that hosts the
     * view.
     */
    private val viewModel: Lazy<RealNameViewModel> =
        ViewModelDelegates.createViewModelLazy(
            view, RealNameViewModel::class,
            ViewStoreProvider(view), null)

    init {
        // Runs in the constructor, so the view must already contain every id that initViews looks
        // up.
        initViews()
    }

    override fun bind(model: OperationResult) {
        // Any non-null success finishes the hosting activity, whatever its value.
        if (model.success != null) {
            ActivityUtils.finish(getView())
        }
        // message is decoded as an image file path. If image is also set, the bitmap branch runs
        // afterwards and overrides both the preview and faceImage.
        model.message?.let {
            val file = BitmapFactory.decodeFile(it)
            getView().findViewById<ImageView>(R.id.viewFace).setImageBitmap(file)
            faceImage = FaceImageUtils.fromPath(it)
        }
        model.image?.let {
            getView().findViewById<ImageView>(R.id.viewFace).setImageBitmap(it)
            faceImage = FaceImageUtils.fromBitmap(it)
        }
    }

    fun initViews() {
        val view = getView().findViewById<View>(R.id.layoutHeader)
        view.findViewById<TextView>(R.id.textHeaderTitle).setText(ResUtils.getString2(R.string.real_name_verify))
        view.findViewById<ImageView>(R.id.imgBack).setOnClickListener { view -> onBackClick(view) }
        getView().findViewById<TextView>(R.id.textSave).setOnClickListener { view -> onSaveClick(view) }
        getView().findViewById<ImageView>(R.id.viewFace).setOnClickListener { view -> onFaceClick(view) }
    }

    private fun onBackClick(view: View) {
        ActivityUtils.finish(getView())
    }

    private fun onSaveClick(view: View) {
        // The ID field must hold exactly 18 characters, so 17 or 19 shows the length toast and
        // stops before the face check.
        if (getView().findViewById<EditText>(R.id.editID).length() != 18) {
            Toast.makeText(getView().context, R.string.real_name_verify_id_length, Toast.LENGTH_SHORT).show()
            return
        }
        if (faceImage.isNullOrEmpty()) {
            Toast.makeText(getView().context, "请拍照认证", Toast.LENGTH_SHORT).show()
            return
        }
        showConfirmDialog()
    }

    private fun onFaceClick(view: View) {
        takePhoto()
    }

    private fun onCancelDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onConfirmDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        showCaptcha()
    }

    companion object {
        val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    fun takePhoto() {
        if (hasCameraPermission()) {
            openCamera()
        } else {
            requestCameraPermission()
        }
    }

    fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(getView().context, *CAMERA_PERMISSIONS )
    }

    @AfterPermissionGranted(123)
    private fun requestCameraPermission() {
        // The !! throws if no activity hosts the view, and 123 is the same code named in the
        // annotation above.
        EasyPermissions.requestPermissions(
            ActivityUtils.findActivity(getView())!!,
            ResUtils.getString2(R.string.permission_rationale_phone), 123, *CAMERA_PERMISSIONS)
    }

    fun openCamera() {
        // The in-app camera; the picture's path comes back to RealNameFragment's launcher.
        FragmentManager.findFragment<RealNameFragment>(getView()).pictureLauncher.launch(
            Intent(getView().context, PictureActivity::class.java))
    }

    fun showConfirmDialog() {
        AlertDialog.Builder(getView().context)
            .setTitle(R.string.real_name_verify)
            .setMessage(buildConfirmMessage())
            .setNegativeButton(R.string.dialog_cancel) { dialog, i -> onCancelDialog(dialog, i) }
            .setPositiveButton(R.string.dialog_ok) { dialog, i -> onConfirmDialog(dialog, i) }
            .show()
    }

    fun buildConfirmMessage(): String {
        return ResUtils.getString2(R.string.real_name_verify_name) + ": " +
                getView().findViewById<EditText>(R.id.editName).text.toString() + "\n" +
                ResUtils.getString2(R.string.real_name_verify_id) + ": " +
                getView().findViewById<EditText>(R.id.editID).text.toString()
    }

    fun showCaptcha() {
        // Both fields are read again when the captcha succeeds. The callback's rand and ticket are
        // passed as ticket then rand, and a null faceImage is sent as an empty string.
        CaptchaDialog(getView().context) { rand, ticket ->
            viewModel.value.submitRealName(
                getView().findViewById<EditText>(R.id.editName).text.toString(),
                getView().findViewById<EditText>(R.id.editID).text.toString(),
                faceImage ?: "",
                ticket,
                rand
            )
        }.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Lets EasyPermissions route the result to onPermissionsGranted or onPermissionsDenied on
        // this presenter.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        ActivityUtils.findActivity(getView())?.let {
            // Only a permanent denial leads to the settings dialog, and an ordinary denial does
            // nothing.
            if (EasyPermissions.somePermissionPermanentlyDenied(it, perms)) {
                AppSettingsDialog.Builder(it).build().show()
            }
        }
    }

    /**
     * This callback takes no action when the camera permission is granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }
}
