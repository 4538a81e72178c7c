/*
 * Resolves strings, colors and drawables through the context AppContextHolder returns at each
 * call, so every lookup uses whatever context is current at that moment. The short helpers all
 * delegate to the four getters at the bottom.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.util.AppContextHolder

object ResUtils {
    val instance: ResUtils get() = this
    /**
     * With no arguments the plain getString is used; with any, the resource string is treated as a
     * format.
     */
    fun string(id: Int, vararg args: Any?): String = if (args.isEmpty()) getString2(id) else getFormattedString(id, *args)
    fun string2(id: Int): String = getString2(id)
    fun getString(id: Int): String = getString2(id)
    fun format(id: Int, vararg args: Any?): String = getFormattedString(id, *args)
    fun getFormatString(id: Int, vararg args: Any?): String = getFormattedString(id, *args)
    fun color(id: Int): Int = getColor(id)
    /**
     * Throws a NullPointerException if the drawable cannot be resolved.
     */
    fun drawable(id: Int): Drawable = getDrawable(id)!!
    fun getContext(): Context {
        return AppContextHolder.instance.getCurrentContext()
    }
    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        return getContext().getString(resId, *formatArgs)
    }
    fun getColor(id: Int): Int {
        return ContextCompat.getColor(getContext(), id)
    }

    fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(getContext(), id)
    }

    fun getString2(id: Int): String {
        return getContext().getString(id)
    }
}
