package handler

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** Runs a block on the main thread after a delay. */
object HandlerUtils {
    private val handler = Handler(Looper.getMainLooper())

    val instance: HandlerUtils get() = this

    fun postDelay(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }

    fun postDelayed(delayMillis: Long, block: () -> Unit) = postDelay(delayMillis, block)

    fun runDelayed(delayMillis: Long, block: () -> Unit) = postDelay(delayMillis, block)

    /** Runs [block] after the delay unless [cancel] is called with the same token first. */
    fun runDelayed(delayMillis: Long, token: Any, block: () -> Unit) {
        handler.postAtTime(block, token, SystemClock.uptimeMillis() + delayMillis)
    }

    fun cancel(token: Any) = handler.removeCallbacksAndMessages(token)
}
