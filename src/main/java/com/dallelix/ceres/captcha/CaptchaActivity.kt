/*
 * Shows the bundled ali.html page in a WebView with JavaScript on and caching off. The page can
 * call into an AliDataBridge exposed as "jsBridge", and CaptchaWebViewClient decides each
 * navigation.
 */
package com.dallelix.ceres.captcha

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.zallenex.nft.R
import captcha.AliDataBridge
import android.webkit.WebView

class CaptchaActivity : AppCompatActivity() {

    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_captcha)
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val webView = findViewById<WebView>(R.id.webView)
        with(webView.settings) {
            useWideViewPort = true
            loadWithOverviewMode = true
            // LOAD_NO_CACHE skips the cache and loads resources from the network each time.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
        }
        webView.webViewClient = CaptchaWebViewClient()
        // The interface is injected when a page loads, so it has to be added before loadUrl.
        webView.addJavascriptInterface(AliDataBridge(), "jsBridge")
        webView.loadUrl("file:///android_asset/ali.html")
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView here frees its resources along with the activity.
        findViewById<WebView>(R.id.webView).destroy()
    }
}
