/*
 * Routes taps on the function panel's entries to their screens: order list, ranking page, share
 * dialog, real-name flow, present list, PelnoVel screen and a composition web page. Default
 * listeners go on in the constructor, and bind later overwrites two of them when the ShareInfo
 * model carries data. One AlertDialog is kept in a field so share taps reuse it. Login state is
 * read through AuthTokenUtil each time an entry is tapped, not stored here.
 */
package app.melbelor.ui

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.ResUtils
import app.main.viewmodel.MineViewModel
import app.util.AppContextHolder
import auth.AuthTokenUtil
import com.zallenex.nft.R
import com.dallelix.ceres.pelnovel.activity.PelnoVelActivity
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.response.ShareEntity
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.main.mvp.mine.view.MineFunctionView
import com.dallelix.ceres.order2.activity.MineOrderActivity
import com.dallelix.ceres.presentlist.activity.PresentListActivity
import com.dallelix.ceres.rank.activity.RankActivity
import com.dallelix.ceres.realalready.activity.RealAlreadyActivity
import com.dallelix.ceres.realname.activity.RealNameActivity
import com.dallelix.ceres.web.WebViewActivity
import model.ShareInfo
import nft.mine.MineHelper
import nft.mine.OrderTracker
import v4.BasePresenter
import v5.ActivityUtils
import app.util.BoolUtils
import v5.ViewModelDelegates

/**
 * Wires the entries of the function panel. Every entry first checks
 * the token and opens login when it is missing.
 */
class MineFunctionPresenter(view: MineFunctionView) : BasePresenter<MineFunctionView, ShareInfo>(view) {

    // View model shared with the hosting activity
    private val viewModel by ViewModelDelegates.createViewModelLazy(view, MineViewModel::class, {
        (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore
    }, null)
    /**
     * The query string carries the user id from DataProvider and the access token from
     * AppContextHolder, both read once when the presenter is constructed.
     */
    private val synthesisUrl =
    		"https://www.collectibles.example/synthesis.html?uid=${DataProvider.userInfo.userId}&token=${AppContextHolder.instance.accessToken}"

    /**
     * Stays null until the first showShareDialog call and then holds the built dialog.
     */
    private var dialog: AlertDialog? = null
    
    /**
     * The dialog is built only while the field is null, so its title and message come from the
     * entity passed on that first call, and later calls just show it again.
     */
    fun showShareDialog(entity: ShareEntity) {
        if (dialog == null) {
            // The message uses buildShareText(entity), while the copy button puts
            // buildShareText(entity, true) on the clipboard, so the copied text can differ from
            // the text on screen.
            dialog = AlertDialog.Builder(view.context)
                    .setTitle(entity.title)
                    .setMessage(MineHelper.buildShareText(entity))
                    .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.dialog_copy) { dialog, _ ->
                        MineHelper.copyToClipboard(view.context, MineHelper.buildShareText(entity, true))
                        dialog.dismiss()
                    }
                    .create()
        }
        // isShowing arrives as a nullable Boolean through the safe call, and show is skipped only
        // when BoolUtils.isTrue reports the dialog already on screen.
        if (!BoolUtils.isTrue(dialog?.isShowing)) {
            dialog?.show()
        }
    }

    /**
     * Listeners are set at construction; bind later replaces the share listener once share data
     * arrives, and the ranking one while an invitation activity runs.
     */
    init {
        bindClickListeners()
    }

    override fun bind(model: ShareInfo) {
        // Once share data is present, the share entry opens the share dialog
        model.share?.let { entity ->
            view.findViewById<View>(R.id.viewShareBg).setOnClickListener {
                // The token is checked on every tap rather than when bind runs, so a later login
                // takes effect without binding again.
                if (AuthTokenUtil.isTokenMissing()) {
                    LoginActivity.start(view.context)
                } else {
                    showShareDialog(entity)
                    // Tracking runs only on the signed-in path, after the dialog has been
                    // requested.
                    OrderTracker.openShare()
                }
            }
        }
        // While an invitation activity runs (a url), the ranking entry opens its leaderboard
        model.url?.let { url ->
            view.findViewById<View>(R.id.viewSettingsBg).setOnClickListener {
                if (AuthTokenUtil.isTokenMissing()) {
                    LoginActivity.start(view.context)
                } else {
                    // The url from the model takes the place of the fixed ranking page that
                    // bindClickListeners set for this entry.
                    RankActivity.start(view.context, url)
                }
            }
        }
    }

    /**
     * Each listener checks the token again on every tap; on the signed-in path most entries start
     * their own activity, and the order entry also reports to OrderTracker.
     */
    private fun bindClickListeners() {
        view.findViewById<View>(R.id.viewOrderBg).setOnClickListener {
            if (AuthTokenUtil.isTokenMissing()) {
                LoginActivity.start(view.context)
            } else {
                MineOrderActivity.start(view.context)
                OrderTracker.openOrderList()
            }
        }

        // This is the default target for the entry until bind swaps in RankActivity with the
        // model's url.
        view.findViewById<View>(R.id.viewSettingsBg).setOnClickListener {
            if (AuthTokenUtil.isTokenMissing()) {
                LoginActivity.start(view.context)
            } else {
                WebViewActivity.start(view.context, "https://www.portal.example/my_rank.html", ResUtils.getString2(R.string.mine_invite))
            }
        }

        // Only the signed-out case is handled here; bind adds the signed-in action once share data
        // exists.
        view.findViewById<View>(R.id.viewShareBg).setOnClickListener {
            if (AuthTokenUtil.isTokenMissing()) {
                LoginActivity.start(view.context)
            }
        }

        view.findViewById<View>(R.id.viewRealNameBg).setOnClickListener {
            if (AuthTokenUtil.isTokenMissing()) {
                LoginActivity.start(view.context)
            } else {
                // Real-name status is read from DataProvider at tap time and picks either the
                // already-verified screen or the verification flow.
                if (DataProvider.userInfo.isRealName) {
                    RealAlreadyActivity.start(view.context)
                } else {
                    RealNameActivity.start(view.context)
                }
            }
        }

        view.findViewById<View>(R.id.viewPresentBg).setOnClickListener {
            if (AuthTokenUtil.isTokenMissing()) {
                LoginActivity.start(view.context)
            } else {
                PresentListActivity.start(view.context)
            }
        }

        view.findViewById<View>(R.id.viewPelnoVelBg).setOnClickListener {
            if (AuthTokenUtil.isTokenMissing()) {
                LoginActivity.start(view.context)
            } else {
                PelnoVelActivity.start(view.context)
            }
        }

        view.findViewById<View>(R.id.viewComposeBg).setOnClickListener {
            if (AuthTokenUtil.isTokenMissing()) {
                LoginActivity.start(view.context)
            } else {
                // Opens synthesisUrl exactly as it was built at construction, with a fixed title.
                WebViewActivity.start(view.context, synthesisUrl, "藏品合成")
            }
        }
    }
}
