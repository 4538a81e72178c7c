/*
 * Formats second counts as clock-style durations and epoch milliseconds as short or full local
 * dates. Both date formatters are created once and shared by every call.
 */
package app.common

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    val instance: TimeUtils get() = this
    /**
     * Only whole seconds count: 1999 ms truncates to 1 second, giving "00:01".
     */
    fun formatCountdown(milliseconds: Long): String = formatDuration(milliseconds / 1000)
    fun formatDateTime(milliseconds: Long): String = formatShortDate(milliseconds)
    /**
     * 格式化为时长
     */
    fun formatDuration(duration: Long): String {
        if (duration == 0L) {
            return "00:00"
        }
        val duration_min = duration / 60
        val duration_second = duration % 60
        val formatTime: String
        // Under an hour gives mm:ss, e.g. 125 -> "02:05"; from an hour up the hours are split out,
        // e.g. 3725 -> 62 min -> "01:02:05".
        if (duration_min < 60) {
            formatTime =
                String.format(Locale.CHINA, "%02d:%02d", duration_min, duration_second)
        } else {
            val duration_hour = duration_min / 60
            val duration_minute = duration_min % 60
            formatTime = String.format(
                Locale.CHINA,
                "%02d:%02d:%02d",
                duration_hour,
                duration_minute,
                duration_second
            )
        }
        return formatTime
    }

    /**
     * The device locale is captured when the object is first initialized; later locale changes are
     * not picked up.
     */
    @SuppressLint("ConstantLocale")
    private val shortDateFormat: SimpleDateFormat = SimpleDateFormat("MM-dd HH:mm ", Locale.getDefault())

    @SuppressLint("ConstantLocale")
    private val fullDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun formatShortDate(milliseconds: Long): String {
        try {
            return shortDateFormat.format(Date(milliseconds))
        } catch (ignored: Exception) {
        }
        // A formatting failure returns an empty string here, but null in formatFullDate.
        return ""
    }

    fun formatFullDate(milliseconds: Long): String? {
        try {
            return fullDateFormat.format(Date(milliseconds))
        } catch (ignored: Exception) {
        }
        return null
    }
}
