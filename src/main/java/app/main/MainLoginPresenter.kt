/*
 * Shows the login prompt bar. Init wires a login tap and a close tap. Each bind sets the bar's
 * visibility and texts, and once checked is set it replaces the login tap with one that chooses
 * between the login and real-name screens.
 */
package app.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.upgrade.FilterOptions
import com.zallenex.nft.R
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.main.mvp.main.view.MainLoginView
import com.dallelix.ceres.realname.activity.RealNameActivity
import v4.BasePresenter

class MainLoginPresenter(view: MainLoginView) : BasePresenter<MainLoginView, FilterOptions>(view) {

    init {
        initListeners()
    }

    override fun bind(model: FilterOptions) {
        model.enabled?.let {
            view.setVisibility(if (it) View.VISIBLE else View.GONE)
        }
        model.hint?.let {
            view.findViewById<TextView>(R.id.textLoginHint).setText(it)
        }
        model.tag?.let {
            view.findViewById<TextView>(R.id.textLogin).setText(it)
        }
        // This listener replaces the one set in initListeners; until checked arrives, a tap always
        // opens login.
        model.checked?.let { isLogin ->
            val button = view.findViewById<TextView>(R.id.textLogin)
            button.setOnClickListener {
                onLoginOrRealNameClick(isLogin, view)
            }
        }
    }

    private fun initListeners() {
        view.findViewById<TextView>(R.id.textLogin).setOnClickListener {
            onLoginClick(view)
        }
        view.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(view)
        }
    }

    companion object {

        @JvmStatic
        private fun onLoginOrRealNameClick(isLogin: Boolean, view: View) {
            // takeIf runs on the companion object, so it is non-null only when isLogin is true,
            // and the return then skips the real-name screen.
            takeIf { isLogin }?.let {
                LoginActivity.start(view.context)
                return
            }
            RealNameActivity.start(view.context)
        }

        @JvmStatic
        private fun onLoginClick(view: View) {
            LoginActivity.start(view.context)
        }

        @JvmStatic
        private fun onCloseClick(view: View) {
            // The bar stays hidden until a later bind sets enabled to true.
            view.setVisibility(View.GONE)
        }
    }

}
