/*
 * Two sizes from BoolUtils.dpToPx(20f) and dpToPx(25f), computed once on first access.
 */
package app.util

import app.util.BoolUtils

object Dimens {
    // 尺寸
    val dp20 = BoolUtils.dpToPx(20f)
    val dp25 = BoolUtils.dpToPx(25f)
}
