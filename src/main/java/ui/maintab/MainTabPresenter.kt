/*
 * Drives a bar with two tabs. A tap on the main or mine background swaps which icon shows its
 * pressed drawable, then asks the hosting MainActivity to show the matching fragment tab. The
 * constructor sets up both click listeners and draws the main tab as selected, so the bar starts
 * in that state. bind does nothing because the state type holds no data.
 */
package ui.maintab

import android.view.View
import android.widget.ImageView
import app.common.ResUtils
import v5.ActivityUtils
import com.zallenex.nft.R
import com.dallelix.ceres.main.activity.MainActivity
import com.dallelix.ceres.main.mvp.tab.view.MainTabView
import v4.BasePresenter
import ui.maintab.model.MainTabModel as MainTabState

class MainTabPresenter(view: MainTabView) :
    BasePresenter<MainTabView, MainTabState>(view) {

    init {
        bindClicks()
        updateTabIcons(true)
    }

    override fun bind(model: MainTabState) {}

    private fun onMainClick(view: View) {
        updateTabIcons(true)
        // The fragment switch happens only when the view's activity is found and is a
        // MainActivity. Otherwise only the icons change.
        ActivityUtils.findActivity(this.view)?.let {
            if (it is MainActivity) {
                it.switchTab(MainActivity.mainFragmentTab)
            }
        }
    }

    private fun onMineClick(view: View) {
        updateTabIcons(false)
        ActivityUtils.findActivity(this.view)?.let {
            if (it is MainActivity) {
                it.switchTab(MainActivity.mineFragmentTab)
            }
        }
    }

    private fun bindClicks() {
        view.findViewById<View>(R.id.viewMainBg).setOnClickListener { onMainClick(it) }
        view.findViewById<View>(R.id.viewMineBg).setOnClickListener { onMineClick(it) }
    }

    /**
     * true shows main pressed and mine plain. false shows the reverse, so exactly one icon is ever
     * in its pressed state.
     */
    private fun updateTabIcons(isMain: Boolean) {
        if (isMain) {
            view.findViewById<ImageView>(R.id.imgMain).background = ResUtils.getDrawable(R.mipmap.ic_home_press)
            view.findViewById<ImageView>(R.id.imgMine).background = ResUtils.getDrawable(R.mipmap.ic_mine)
        } else {
            view.findViewById<ImageView>(R.id.imgMain).background = ResUtils.getDrawable(R.mipmap.ic_home)
            view.findViewById<ImageView>(R.id.imgMine).background = ResUtils.getDrawable(R.mipmap.ic_mine_press)
        }
    }
}
