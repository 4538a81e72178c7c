// Stand-in for Umeng push (com.umeng.message.PushAgent): a push service, not served. It registers with
// nothing and receives no messages; it only logs that the app started it.
package com.umeng.message

import android.content.Context
import android.util.Log

class PushAgent private constructor() {

    fun onAppStart() {
        Log.d("PushAgent", "app start")
    }

    companion object {
        private val instance = PushAgent()

        @JvmStatic
        fun getInstance(context: Context?): PushAgent = instance
    }
}
