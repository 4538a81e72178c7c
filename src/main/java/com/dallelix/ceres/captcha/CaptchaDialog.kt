/*
 * Runs the bundled captcha.html page in a WebView inside a dialog and passes the outcome to the
 * caller. The page reaches the dialog through a CaptchaBridge exposed as "jsBridge". The bridge
 * gets this dialog, so checkSuccess can then post rand and ticket to callback on the main thread.
 */
package com.dallelix.ceres.captcha

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import com.zallenex.nft.R
import captcha.CaptchaBridge

/**
 * callback receives rand first and ticket second.
 */
class CaptchaDialog(context: Context, val callback: (String, String) -> Unit) : Dialog(context) {

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.dialog_captcha_view)
      initView()
   }

   @SuppressLint("SetJavaScriptEnabled")
   private fun initView() {
      // The settings are applied before loadUrl, so the page starts with JavaScript enabled.
      with(findViewById<WebView>(R.id.webView).settings) {
         useWideViewPort = true
         loadWithOverviewMode = true
         cacheMode = WebSettings.LOAD_NO_CACHE
         javaScriptEnabled = true
      }
      findViewById<WebView>(R.id.webView).webViewClient = CaptchaWebViewClient()
      // The bridge is added before loadUrl because interfaces are injected on the next page load.
      findViewById<WebView>(R.id.webView).addJavascriptInterface(CaptchaBridge(this), "jsBridge")
      findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/captcha.html")
   }

   /** The page answers on the WebView's JavaBridge thread; the callers touch views, so the answer goes to the main thread. */
   fun checkSuccess(rand: String, ticket: String) {
      Handler(Looper.getMainLooper()).post { callback(rand, ticket) }
   }
}
