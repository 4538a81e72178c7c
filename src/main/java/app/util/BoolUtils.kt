package app.util

import android.content.res.Resources

/** Flag and number helpers: null-safe flags, zero defaults and dp to pixels. */
object BoolUtils {
    fun isTrue(value: Boolean?): Boolean = value == true

    fun orFalse(value: Boolean?): Boolean = value ?: false

    fun orZero(value: Int?): Long = value?.toLong() ?: 0L

    fun dpToPx(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp(value: Float): Int = dpToPx(value)

    fun dp(value: Int): Int = dpToPx(value.toFloat())
}
