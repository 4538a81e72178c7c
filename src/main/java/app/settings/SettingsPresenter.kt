/*
 * Drives the settings screen: construction wires the rows' click handlers, and most handlers open
 * a screen, a web page or a dialog. An upgrade check is requested from an activity-scoped view
 * model, and bind receives an UpgradeInfo, showing a download dialog or an up-to-date toast.
 * Logging out goes through a confirmation dialog built once and reused, then clears stored and
 * in-memory login state before handing over to the login screen.
 */
package app.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.appFinish
import com.zallenex.nft.R
import com.dallelix.ceres.about.activity.AboutUsActivity
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.download.DownloadDialog
import com.dallelix.ceres.http.response.UpgradeEntity
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.safe.activity.SafeActivity
import com.dallelix.ceres.settings.mvp.view.SettingsContentView
import com.dallelix.ceres.userinfo.activity.UserinfoActivity
import com.dallelix.ceres.web.WebViewActivity
import app.common.ResUtils
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import nft.mine.MineHelper.mine
import upgrade.UpgradeInfo
import v4.BasePresenter
import v5.createViewModelLazy
import v5.findActivity
import v5.finishActivity
import v5.isTrue
import settings.viewmodel.SettingsViewModel

class SettingsPresenter(view: SettingsContentView) :
    BasePresenter<SettingsContentView, UpgradeInfo>(view) {

    private var dialog: AlertDialog? = null
    /**
     * The store lambda returns the hosting activity's ViewModelStore, so the view model is shared
     * across that activity. The lazy delegate defers the FragmentActivity cast until first use,
     * the upgrade click, where a host of any other type would throw.
     */
    private val viewModel: SettingsViewModel by view.createViewModelLazy(
        SettingsViewModel::class,
        { (view.findActivity() as FragmentActivity).viewModelStore },
        null
    )

    /**
     * Runs in the constructor, so the content view must already contain every child id looked up
     * below.
     */
    init {
        bindViews()
    }

    override fun bind(model: UpgradeInfo) {
        showUpgrade(model.upgradeEntity)
    }

    private fun showUpgrade(entity: UpgradeEntity?) {
        // A null entity means no newer version came back, so only a toast is shown.
        if (entity != null) {
            val downloadDialog = DownloadDialog(view.context, entity)
            downloadDialog.show()
        } else {
            Toast.makeText(
                view.context, R.string.version_is_new, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Stored data, the cached user and the token in memory are cleared before login opens, so that screen starts signed
     * out; then this screen and the app are finished.
     */
    private fun logout() {
        DataProvider.clearAll()
        mine = null
        AppContextHolder.accessToken = null
        // Runs after the token is nulled, so the refresh happens with no token left in memory.
        CeresRetrofitHolder.refreshCeresRetrofit()
        LoginActivity.start(view.context)
        finishActivity(view)
        appFinish()
    }

    fun bindViews(){
        initHeader()
        bindUserInfo()
        bindUpgrade()
        bindPact()
        bindEmpty1()
        bindPrivacy()
        bindAbout()
        bindExit()
        bindEmpty2()
        bindSafe()
        bindPermission()
        bindSdk()
    }

    private fun bindAbout() {

        view.findViewById<TextView>(R.id.textAbout).setOnClickListener(this::onAboutClick)
    }

    private fun bindPact() {
        view.findViewById<TextView>(R.id.textPact).setOnClickListener(this::onPactClick)
    }

    private fun bindExit(){
        // Visibility is decided once here from the token, hidden when it is null or empty, and is
        // not updated while this screen stays open.
        view.findViewById<TextView>(R.id.textExit).visibility = if (DataProvider.userInfo.authToken.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.textExit).setOnClickListener(this::onExitClick)
    }

    private fun bindUserInfo() {
        view.findViewById<TextView>(R.id.textUserInfo).setOnClickListener(this::onUserInfoClick)
    }

    private fun bindPrivacy() {
        view.findViewById<TextView>(R.id.textPrivacy).setOnClickListener(this::onPrivacyClick)
    }

    private fun bindUpgrade(){
        view.findViewById<TextView>(R.id.textUpgrade).setOnClickListener(this::onUpgradeClick)
    }
    private fun bindEmpty1(){

    }
    private fun bindEmpty2(){

    }

    private fun initHeader(){
        view.findViewById<View>(R.id.commonHeader).findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString2(R.string.mine_settings)
        view.findViewById<View>(R.id.commonHeader).findViewById<ImageView>(R.id.imgBack).setOnClickListener(this::onBackClick)
    }

    /**
     * The click parameter shadows the presenter's view, so this.view is used here and in the other
     * handlers.
     */
    private fun onBackClick(view: View){
        finishActivity(this.view)
    }

    private fun bindSafe(){
        view.findViewById<TextView>(R.id.textSafe).setOnClickListener(this::onSafeClick)
    }
    private fun onSafeClick(view: View){
        SafeActivity.start(this.view.context)
    }

    private fun bindSdk(){
        // The lambda passes the presenter's content view, not the clicked one; onSdkDetailClick
        // ignores it anyway.
        view.findViewById<TextView>(R.id.textSdk).setOnClickListener{this.onSdkDetailClick(view)}
    }

    private fun onSdkDetailClick(view: View) {
        val context = this.view.context;
        val url = "https://www.app.example/pages/sdk_details.html";
        WebViewActivity.start(context, url,ResUtils.getString2(R.string.mine_sdk_detail))
    }

    private fun onAboutClick(view: View) {
        AboutUsActivity.start(this.view.context)
    }
    private fun onPactClick(view: View) {
        val context = this.view.context;
        val url = "https://www.app.example/pages/service.html";
        WebViewActivity.start(context, url,ResUtils.getString2(R.string.mine_deal))
    }

    private fun onExitClick(view: View) {
        showExitDialog()

    }

    private fun onUserInfoClick(view: View) {
        // Signed-out users, with a null or empty token, go to login; others go to the user info
        // screen.
        if(DataProvider.userInfo.authToken.isNullOrEmpty()){
            LoginActivity.start(this.view.context)
        } else {
            UserinfoActivity.start(this.view.context)
        }
    }

    private fun onPrivacyClick(view: View) {
        WebViewActivity.start(this.view.context, "https://www.app.example/pages/privacy.html",ResUtils.getString2(R.string.mine_privacy))
    }

    private fun onUpgradeClick(view: View) {
        viewModel.fetchUpgrade()
    }

    private fun showExitDialog(){
        // Built on the first exit click and kept, so later clicks reuse the same dialog and its
        // handlers.
        if(dialog == null){
            dialog = AlertDialog.Builder(view.context)
                .setMessage(R.string.dialog_exit)
                .setNegativeButton(R.string.dialog_cancel, this::onExitCancel)
                .setPositiveButton(R.string.dialog_ok, this::onExitConfirm)
                .create()
        }
        // Skips show while the dialog is already on screen, so repeated clicks do not stack calls.
        if(!dialog?.isShowing.isTrue()){
            dialog?.show()
        }
    }
    private fun onExitCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onExitConfirm(dialog: DialogInterface, which: Int) {
        // Logout runs first; the dialog is dismissed only after the activity has been asked to
        // finish.
        logout()
        dialog.dismiss()
    }

    private fun bindPermission(){
        view.findViewById<TextView>(R.id.textPermission).setOnClickListener(this::onPermissionClick)
    }
    private fun onPermissionClick(view: View){
        WebViewActivity.start(this.view.context, "https://www.app.example/pages/permissions.html",ResUtils.getString2(R.string.mine_system_permission))
    }
}
