package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

/**
 * App全局上下文存储.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var appContext: Context
    /**
     * Reading context before it is assigned throws; currentContext falls back to appContext
     * instead.
     */
    lateinit var context: Activity
    var currentTitle: String? = null
    /**
     * 获取当前有效Context(优先Activity).
     */
    val currentContext: Context
        get() = if (::context.isInitialized) context else appContext
}
