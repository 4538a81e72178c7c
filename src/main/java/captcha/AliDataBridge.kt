/*
 * Logs a string that page JavaScript passes to getAliData, and does nothing else.
 */
package captcha

import android.util.Log
import android.webkit.JavascriptInterface

class AliDataBridge {

    @JavascriptInterface
    fun getAliData(result: String) {
        Log.e("cjx", "result = $result.")
    }
}
