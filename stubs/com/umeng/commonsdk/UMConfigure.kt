// Stand-in for Umeng's configuration entry (com.umeng.commonsdk.UMConfigure): an analytics service, not
// served. It connects to nothing; it only logs that the app started it.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {

    const val DEVICE_TYPE_PHONE = 1

    private const val TAG = "UMConfigure"

    @JvmStatic
    fun preInit(context: Context?, appKey: String?, channel: String?) {
        Log.d(TAG, "preInit $appKey $channel")
    }

    @JvmStatic
    fun init(context: Context?, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        Log.d(TAG, "init $appKey $channel")
    }
}
