/*
 * A WebViewClient that reloads http and https navigations in the same WebView and returns false
 * for every other scheme, which leaves that request to the WebView's default handling.
 */
package com.dallelix.ceres.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlInterceptClient : WebViewClient() {

    // Keeps every navigation inside the same WebView.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        super.shouldOverrideUrlLoading(view, request)
        // The scheme is lowercased, so "HTTPS" also matches. A request with a null scheme fails
        // both checks and returns false.
        val scheme = request?.url?.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") {
            return false
        }
        val url = request?.url.toString()
        view?.loadUrl(url)
        return true
    }
}
