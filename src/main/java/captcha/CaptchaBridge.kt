/*
 * Exposes methods to page JavaScript in a captcha web view and forwards their calls to the
 * CaptchaDialog it was built with.
 */
package captcha

import android.util.Log
import android.webkit.JavascriptInterface
import com.dallelix.ceres.captcha.CaptchaDialog

class CaptchaBridge(val dialog: CaptchaDialog) {

    @JavascriptInterface
    fun getAliData(result: String) {
        Log.e("cjx", "result = $result.")
    }

    @JavascriptInterface
    fun getData(rand: String, ticket: String) {
        Log.e("cjx", "rand = $rand, ticket = $ticket")
        // The dialog gets the rand and ticket pair exactly as the page sent it.
        dialog.checkSuccess(rand, ticket)
    }

    @JavascriptInterface
    fun close() {
        Log.e("cjx", "dialog close.")
        dialog.dismiss()
    }
}
