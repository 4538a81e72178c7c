/*
 * Fills the profile header from a LinkInfo model and routes taps on the header area and the
 * settings icon. bind applies only the fields that are non-null, so a missing field leaves the
 * view's earlier content in place. A loggedOut flag of true then overrides the name and chain line
 * with the signed-out state. Click listeners are attached once, from the constructor.
 */
package app.melbelor.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.Dimens
import auth.AuthTokenUtil
import app.common.ResUtils
import com.zallenex.nft.R
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.main.mvp.mine.view.MineInfoView
import com.dallelix.ceres.settings.activity.SettingsActivity
import com.dallelix.ceres.userinfo.activity.UserinfoActivity
import model.LinkInfo
import v4.BasePresenter
import app.util.BoolUtils
import app.image.ImageLoader

class MineInfoPresenter(view: MineInfoView) : BasePresenter<MineInfoView, LinkInfo>(view) {

    init {
        bindClickListeners()
    }

    override fun bind(model: LinkInfo) {
        model.avatar?.let {
            ImageLoader.loadImage(view.findViewById<ImageView>(R.id.imgAvatar), it,
                    Dimens.dp25, R.mipmap.ic_avatar_normal)
        }
        model.nickname?.let {
            view.findViewById<TextView>(R.id.textUsername).text = it
        }
        // The chain line is made visible only when an address is present; otherwise its visibility
        // is left as it was.
        model.chainAddress?.let {
            view.findViewById<TextView>(R.id.textBlockchain).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.textBlockchain).text = it
        }
        // This check runs after the field updates, so it wins over any nickname or address in the
        // same model; INVISIBLE keeps the line's space in the layout.
        if (model.loggedOut == true) {
            view.findViewById<TextView>(R.id.textUsername).text = ResUtils.getString2(R.string.un_login)
            view.findViewById<TextView>(R.id.textBlockchain).text = ""
            view.findViewById<TextView>(R.id.textBlockchain).visibility = View.INVISIBLE
        }
    }

    private fun bindClickListeners() {
        view.findViewById<View>(R.id.viewInfoBg).setOnClickListener {
            // This entry checks DataProvider's stored authToken directly instead of going through
            // AuthTokenUtil; a null or empty token leads to login.
            if (BoolUtils.isTrue(DataProvider.userInfo.authToken?.isNotEmpty())) {
                UserinfoActivity.start(view.context)
            } else {
                LoginActivity.start(view.context)
            }
        }

        view.findViewById<ImageView>(R.id.imgSettings).setOnClickListener {
            if (AuthTokenUtil.isTokenMissing()) {
                LoginActivity.start(view.context)
            } else {
                SettingsActivity.start(view.context)
            }
        }
    }
}
