package app.util

import android.view.View
import android.view.animation.AlphaAnimation
import app.common.ResUtils
import com.zallenex.nft.R

object ViewUtil {
    /** Enables the view, and dims it while disabled. */
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
    }

    /** Enables the view and, when enabled, blinks it once to draw the eye. */
    fun blink(view: View, enabled: Boolean) {
        setViewEnabled(view, enabled)
        if (enabled) view.startAnimation(AlphaAnimation(0.2f, 1f).apply { duration = 500 })
    }

    /** A check box on a view: the Boolean tag flips and the picture follows it. */
    fun toggle(view: View) {
        view.tag = !BoolUtils.isTrue(view.tag as? Boolean)
        view.background = ResUtils.getDrawable(if (BoolUtils.isTrue(view.tag as? Boolean)) R.mipmap.ic_selected else R.mipmap.ic_unselected)
    }
}
