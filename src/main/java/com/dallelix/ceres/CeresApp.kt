package com.dallelix.ceres

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.AppInfo
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.coroutines.httpContext
import com.umeng.commonsdk.UMConfigure
import com.zallenex.nft.wxapi.WXPayEntryActivity

/**
 * The application: sets up storage, the global context holders, the device id and the HTTP client,
 * tracks the Activity in front, and starts Umeng once the user has agreed to the privacy terms.
 */
class CeresApp : Application() {

    private val activities = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        DataProvider.init(this)
        AppInfo.context = this
        AppContextHolder.appContext = this
        httpContext = this
        if (DataProvider.systemInfo.deviceId.isNullOrEmpty()) DataProvider.systemInfo.deviceId = AppInfo.generateDeviceId()
        CeresRetrofitHolder.refreshCeresRetrofit()
        registerActivityLifecycleCallbacks(ActivityTracker())
        UMConfigure.preInit(this, UMENG_APP_KEY, CHANNEL)
        if (DataProvider.systemInfo.isAgree) initUmeng()
    }

    fun initUmeng() {
        UMConfigure.init(this, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    /** Finishes every open Activity (log out); the process stays. */
    fun finishAll() {
        activities.toList().forEach { it.finish() }
    }

    private inner class ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        // The pay callback screen is skipped: it picks its next screen by the Activity that was in front.
        override fun onActivityResumed(activity: Activity) {
            if (activity !is WXPayEntryActivity) AppContextHolder.context = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        /** No Umeng app key is configured, so it is left empty. */
        private const val UMENG_APP_KEY = ""
        private const val CHANNEL = "official"
    }
}
