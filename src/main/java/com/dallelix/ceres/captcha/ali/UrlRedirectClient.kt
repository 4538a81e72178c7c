/*
 * Decides where links in the captcha WebView go. Every request is consumed by returning true.
 * Asset pages are loaded into the same view, any other URL goes to an ACTION_VIEW intent, and a
 * null request is dropped.
 */
package com.dallelix.ceres.captcha.ali

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Keeps navigation to bundled asset pages inside the same WebView; other pages open outside it
class UrlRedirectClient : WebViewClient(){
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Log.e("tag", "load url = ${request?.url}")
        val url = request?.url ?: return true
        if (isAssetUrl(url)) {
            view?.loadUrl(url.toString())
        } else if (view != null) {
            try {
                // NEW_TASK lets the start work when the view's context is not an Activity; if no
                // app can open the URL, the failure is only logged.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                Log.e("tag", "cannot open url = $url")
            }
        }
        return true
    }

    private fun isAssetUrl(url: Uri): Boolean {
        val segments = url.pathSegments
        return url.scheme == "file" && segments.firstOrNull() == "android_asset" && !segments.contains("..")
    }
}
