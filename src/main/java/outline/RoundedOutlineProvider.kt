/*
 * Clips a view to a rounded rectangle that covers its full current size, using the mutable radius.
 */
package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 *@description 处理圆角
 */
class RoundedOutlineProvider(@JvmField var radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        // A null view gives a 0 by 0 rectangle, and a null outline means nothing is set.
        outline?.setRoundRect(0, 0, width, height, radius)
    }
}
