/*
 * Sends named events with parameter maps to Umeng through MobclickAgent, using the global app
 * context. reportError logs an HTTP error and sends it as an "error" event carrying its HTTP code,
 * business code and message. The wrap helpers turn displayable lists into PageData through the
 * toPageData extension.
 */
package app.analytics

import app.log.Logger
import app.util.AppContextHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.umeng.analytics.MobclickAgent
import v4.Displayable
import v5.PageData
import v5.toPageData

/** Event tracking on Umeng. */
object Analytics {
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        MobclickAgent.onEventObject(AppContextHolder.appContext, name, params)
    }

    fun track(name: String, params: Map<String, Any?>) = logEvent(name, params)

    fun reportError(error: CeresResult.Error<*>, flag: Boolean = true) {
        // flag appears only in this log line.
        Logger.d("reportError($flag): ${error.httpCode} ${error.businessErrorCode} ${error.errorMessage}")
        logEvent("error", mapOf("http_code" to error.httpCode, "error_code" to error.businessErrorCode, "error_msg" to error.errorMessage))
    }

    fun wrap(list: List<Displayable>?): PageData = list.toPageData()

    fun toPageData(list: List<Displayable>?, clear: Boolean): PageData = list.toPageData(clear)
}

fun trackEvent(name: String) = Analytics.logEvent(name)

fun reportError(error: CeresResult.Error<*>) = Analytics.reportError(error)

/**
 * Only logs the value; nothing is sent to Umeng.
 */
fun Boolean?.report() = Logger.d("report: $this")
