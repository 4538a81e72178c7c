/*
 * Holds app start until the user agrees to the privacy terms, then opens MainActivity. On each
 * onResume it reads the stored agreement flag. If the flag is set, it starts the push agent and
 * schedules navigation after 2000 ms. If not, it shows PrivacyHintDialog; when the dialog is
 * dismissed and the flag is now set, it requests the two permissions through EasyPermissions with
 * request code 123. Once all are granted, EasyPermissions reruns requestPhonePermission, which
 * then schedules navigation. A pending navigation is keyed on this fragment in HandlerUtils,
 * cancelled in onPause and replaced each time it is scheduled.
 */
package com.dallelix.ceres.splash.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import com.dallelix.ceres.CeresApp
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.dialog.PrivacyHintDialog
import com.dallelix.ceres.main.activity.MainActivity
import com.umeng.message.PushAgent
import com.zallenex.nft.R
import app.common.ResUtils
import handler.HandlerUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.util.AppContextHolder

class SplashFragment : BaseFragment(),EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks{

    /**
     * hasPhonePermission and the request both use requiredPermissions, so the check and the
     * request always cover the same permissions.
     */
    companion object{
        /**
         * 程序启动需要的权限列表
         */
        private val requiredPermissions = arrayOf(Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    override fun getPageName(): String = "page_splash"

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    // these are easyPermission required
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, once all permissions are granted, the method annotated with the
        // same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Left empty because navigation after a grant comes from the annotated requestPhonePermission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a "never ask again" denial opens the app settings dialog; an ordinary denial leaves
        // the user on this page with nothing scheduled.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val appSettingDialog = AppSettingsDialog.Builder(this).build()
            appSettingDialog.show()
        }
    }

    /**
     * 123 must match the code passed to requestPermissions below, or EasyPermissions will not
     * rerun this method after the grant.
     */
    @AfterPermissionGranted(123)
    private fun requestPhonePermission(){
        if(hasPhonePermission()){
            delayThenNavigate()
        }else{
            val message = ResUtils.instance.getString2(R.string.permission_rationale_phone)
            EasyPermissions.requestPermissions(this, message,123,*requiredPermissions)
        }
    }

    /**
     * 检查是否有需要的手机权限
     */
    fun hasPhonePermission() : Boolean = EasyPermissions.hasPermissions(requireContext(),*requiredPermissions)


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a dialog or the settings screen reads the flag
        // again.
        checkPrivacyAndStart()
    }

    /**
     * 如果用户已经同意过隐私协议，直接初始化推送sdk，并开启页面跳转
     *
     * 否则弹出隐私协议框，等弹框关闭后，若用户已同意则请求手机权限
     */
    fun checkPrivacyAndStart(){
        val isAgree = DataProvider.systemInfo.isAgree()
        // Once the flag is stored, every later resume takes this branch, including the resume
        // after the system permission dialog closes.
        if(isAgree){
            // 【已经同意】隐私协议
            PushAgent.getInstance(context).onAppStart()
            delayThenNavigate()
        }else{
            // 【没有】同意隐私协议，弹出隐私协议对话框
            val dlg = PrivacyHintDialog(requireContext())
            // The listener fires on any dismissal, whether the user agreed or not, which is why
            // the handler reads the flag again.
            dlg.setOnDismissListener {onPrivacyDialogDismissed()}
            dlg.show()
        }
    }

    /**
     * Calls initUmeng only when the application context is a CeresApp; otherwise the safe cast
     * yields null and nothing runs.
     */
    override fun onRationaleAccepted(requestCode: Int) {
       (AppContextHolder.instance.getAppContext() as? CeresApp)?.initUmeng()
    }

    override fun onRationaleDenied(requestCode: Int) {}

    /**
     * 隐私弹框被关掉，如果接受了隐私协议，就发起权限请求，否则，留在本页面
     */
    private fun onPrivacyDialogDismissed() {
        // The dialog can close without agreement, and in that case nothing is requested and the
        // page stays.
        val isAgree = DataProvider.systemInfo.isAgree()
        if(isAgree){
            requestPhonePermission()
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume schedules the navigation again.
        HandlerUtils.instance.cancel(this)
    }

    fun delayThenNavigate() {
        // Waits 2000 ms, then opens MainActivity and finishes the splash activity. A navigation still
        // waiting is replaced, so it runs once, and a paused page runs none.
        HandlerUtils.instance.cancel(this)
        // Uses this fragment as the key, the same key that cancel(this) uses here and in onPause.
        HandlerUtils.instance.runDelayed(2000, this){
            // requireActivity throws IllegalStateException if the fragment has no activity when
            // the callback runs.
            requireActivity().let{activity ->
                MainActivity.start(activity)
                finishActivity()
            }
        }
    }

}
