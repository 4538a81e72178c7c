package com.dallelix.ceres.captcha

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.zallenex.nft.R
import captcha.AliDataBridge
import kotlinx.android.synthetic.main.activity_captcha.*

class CaptchaActivity : AppCompatActivity() {

    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_captcha)
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        with(webView.settings) {
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
        }
        webView.webViewClient = CaptchaActivityWebViewClient()
        webView.addJavascriptInterface(AliDataBridge(), "jsBridge")
        webView.loadUrl("file:///android_asset/ali.html")
    }

    public override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }
}
