/*
 * Builds the account-security screen: the constructor sets the header title, wires the back
 * button, the logout link and the verify link, and shows a marker when the stored user info is
 * real-name verified. Tapping logout opens a confirmation dialog. Only its positive button calls
 * fetchData on a SafeViewModel, which is resolved lazily from the hosting activity's store. bind
 * ignores incoming state, so the screen's content is fixed once construction finishes.
 */
package app.accountsafe

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.ResUtils
import com.zallenex.nft.R
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.realalready.activity.RealAlreadyActivity
import com.dallelix.ceres.realname.activity.RealNameActivity
import com.dallelix.ceres.safe.mvp.view.SafeContentView
import safe.SafeViewModel
import v4.BasePresenter
import v5.ActivityUtils
import v5.ViewModelDelegates
import v9.AccountSafeState

class AccountSafePresenter(view: SafeContentView) : BasePresenter<SafeContentView, AccountSafeState>(view) {

    // ViewModel taken from the hosting activity's store
    private val viewModel: SafeViewModel by ViewModelDelegates.createViewModelLazy(
        view,
        SafeViewModel::class,
        { (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore },
        null
    )
    /**
     * Body text of the logout confirmation dialog, warning that cancelling the account is
     * immediate and cannot be undone.
     */
    private val logoutMessage =
        "您发起注销账号申请后您的账号将立即被注销，您无法撤回注销账号的申请。而且，您发起注销账号申请即视为您同意自愿放弃对账号内的数字藏品的包括所有权在内的一切权益，原注销账号内的数字藏品将无法找回。请您注意账号一旦成功注销将不可恢复，而且您无法在注销后以同一手机号和/或身份证号等信息再次在本平台注册账号。请您在谨慎考虑后再行操作账号。"


    /**
     * Runs after the property initializers above, so listeners are attached as soon as the
     * presenter exists; the lazy viewModel is not created here.
     */
    init {
        initViews()
    }


    private fun onBackClick(clicked: View) {
        ActivityUtils.finishActivity(view)
    }


    private fun onLogoutClick(clicked: View) {
        showLogoutDialog()
    }


    /**
     * The real-name flag is read at click time, so a status that changes after the screen opened
     * still routes correctly.
     */
    private fun onVerifyClick(clicked: View) {
        if (DataProvider.getUserInfo().isRealName) {
            RealAlreadyActivity.start(view.context)
        } else {
            RealNameActivity.start(view.context)
        }
    }


    private fun initViews() {
        view.findViewById<View>(R.id.commonHeader).apply {
            findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString(R.string.account_safe)
            findViewById<ImageView>(R.id.imgBack).setOnClickListener(::onBackClick)
        }
        view.findViewById<TextView>(R.id.textLogout).setOnClickListener(::onLogoutClick)

        // Set once at construction; since bind is empty, the marker does not follow later status
        // changes while the screen stays open.
        view.findViewById<TextView>(R.id.textIsVerify).visibility = if (DataProvider.getUserInfo().isRealName) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.textVerify).setOnClickListener(::onVerifyClick)
    }


    /**
     * The lazy viewModel is first created here if nothing touched it earlier, and the fetch starts
     * before the dialog closes.
     */
    private fun onConfirmLogout(dialog: DialogInterface, which: Int) {
        viewModel.fetchData()
        dialog.dismiss()
    }


    private fun onCancelLogout(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }


    /**
     * Back or an outside touch cancels the dialog without calling either button handler, so no
     * fetch happens.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(view.context)
            .setTitle("请确认是否继续注销？")
            .setMessage(logoutMessage)
            .setPositiveButton("注销", ::onConfirmLogout)
            .setNegativeButton("取消", ::onCancelLogout)
            .show()
    }

    override fun bind(model: AccountSafeState) {
    }

}
