/*
 * Holds an app Context, the current Activity and a nullable access token in one process-wide
 * object. The activity property and the JvmName-renamed getters and setters read or write these
 * same backing fields, and currentContext prefers the Activity once one has been set.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

/**
 * App全局上下文存储.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    val instance: AppContextHolder get() = this
    var activity: Activity get() = context; set(value) { context = value }
    @JvmName("activityOf") fun getActivity(): Activity = context
    @JvmName("activityTo") fun setActivity(activity: Activity) { context = activity }
    @JvmName("appContextOf") fun getAppContext(): Context = appContext
    @JvmName("currentContextOf") fun getCurrentContext(): Context = currentContext
    @JvmName("accessTokenOf") fun getAccessToken(): String? = accessToken
    @JvmName("accessTokenTo") fun setAccessToken(token: String?) { accessToken = token }
    lateinit var appContext: Context
    /**
     * Reading this, activity or activityOf before any assignment throws
     * UninitializedPropertyAccessException; currentContext checks isInitialized to avoid that.
     */
    lateinit var context: Activity
    var accessToken: String? = null
    /**
     * 获取当前有效Context(优先Activity).
     */
    val currentContext: Context
        get() = if (::context.isInitialized) context else appContext
}
