// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): an analytics service, not served.
// It sends nothing anywhere; each call is only written to the log.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {

    private const val TAG = "MobclickAgent"

    @JvmStatic
    fun onPageStart(pageName: String?) {
        Log.d(TAG, "page start: $pageName")
    }

    @JvmStatic
    fun onPageEnd(pageName: String?) {
        Log.d(TAG, "page end: $pageName")
    }

    @JvmStatic
    fun onEventObject(context: Context?, eventId: String?, params: Map<String, Any?>?) {
        Log.d(TAG, "event: $eventId $params")
    }
}
