package com.dallelix.ceres.captcha

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CaptchaWebViewClient : WebViewClient() {

   // Loads every requested URL inside the same WebView.
   override fun shouldOverrideUrlLoading(
      view: WebView?,
      request: WebResourceRequest?
   ): Boolean {
      Log.e("jdoe", "load url = ${request?.url}")
      view?.loadUrl(request?.url.toString())
      return true
   }
}
