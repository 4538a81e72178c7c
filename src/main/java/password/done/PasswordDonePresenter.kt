/*
 * Sets up the password-operation completion screen as soon as the presenter is built, so the view
 * must already hold its layout then. The header title is set, and both the back arrow and the done
 * button call ActivityUtils.finish(view). bind does nothing, so the MainTabModel never changes
 * this screen.
 */
package password.done

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ResUtils
import com.dallelix.ceres.password.mvp.finish.view.PasswordDoneView
import com.zallenex.nft.R
import ui.maintab.model.MainTabModel
import v4.BasePresenter
import v5.ActivityUtils

class PasswordDonePresenter(
    view: PasswordDoneView
) : BasePresenter<PasswordDoneView, MainTabModel>(view) {

    init {
        initViews()
    }

    override fun bind(model: MainTabModel) {}

    fun initViews() {
        with(view) {
            // Title and back button are looked up inside the commonHeader view, so that header
            // must contain those ids.
            with(view.findViewById<View>(R.id.commonHeader)) {
                // 标题
                findViewById<TextView>(R.id.textHeaderTitle).text =
                    ResUtils.string(R.string.password_operation)
                // 返回
                findViewById<ImageView>(R.id.imgBack).setOnClickListener { ActivityUtils.finish(view) }
            }
            // 完成
            findViewById<TextView>(R.id.textDone).setOnClickListener {
                ActivityUtils.finish(view)
            }
        }
    }
}
