package s5

import android.webkit.JavascriptInterface
import com.dallelix.ceres.captcha.ali.CaptchaAliDialog

/**
 * window.jsBridge of ali_height.html: the page hands back the captcha's token, session id and
 * signature for the dialog's scene, or asks to close.
 */
class CaptchaJsBridge(val scene: String, val dialog: CaptchaAliDialog) {

    @JavascriptInterface
    fun getData(token: String, sessionId: String, sig: String) {
        dialog.checkSuccess(token, sessionId, sig)
    }

    @JavascriptInterface
    fun close() {
        dialog.dismiss()
    }
}
