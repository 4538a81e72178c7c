package com.dallelix.ceres.captcha

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dallelix.ceres.captcha.ali.UrlRedirectClient

class CaptchaWebViewClient : WebViewClient() {

   // Bundled asset pages load inside the same WebView; other pages open outside it (UrlRedirectClient).
   override fun shouldOverrideUrlLoading(
      view: WebView?,
      request: WebResourceRequest?
   ): Boolean {
      Log.e("jdoe", "load url = ${request?.url}")
      return UrlRedirectClient().shouldOverrideUrlLoading(view, request)
   }
}
