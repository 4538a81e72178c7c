package app.log

import android.util.Log

/** Debug log, and the WeChat ids that the pay and share screens read. */
object Logger {
    /** The WeChat app id: left empty, the pay data carries its own. */
    const val appId: String = ""
    var orderId: Long = 0L
    var goodsId: Long = 0L

    fun d(msg: String) {
        Log.d("Logger", msg)
    }

    fun wxAppId(): String = appId
}
