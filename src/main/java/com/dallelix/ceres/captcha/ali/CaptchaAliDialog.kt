/*
 * Shows a dialog whose WebView loads a bundled captcha page and hands three strings back to the
 * caller. The WebView is set up once in onCreate, and the page is reloaded on every show.
 * Navigation goes through UrlRedirectClient. A CaptchaJsBridge built from the scene and this
 * dialog is exposed to page scripts as jsBridge, and checkSuccess passes token, session id and sig
 * to callback in that order.
 */
package com.dallelix.ceres.captcha.ali

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import com.zallenex.nft.R
import s5.CaptchaJsBridge

class CaptchaAliDialog (context: Context,
                        val scene: String,
                        val callback: (String, String, String) -> Unit) : Dialog(context){

    /**
     * Needs the content view already set by onCreate, since every findViewById here looks up the
     * WebView in it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initView(){
        findViewById<WebView>(R.id.webView).settings.apply {
            useWideViewPort = true

            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            //参与页面交互
            javaScriptEnabled = true
        }
        //横向滚动条
        findViewById<WebView>(R.id.webView).isHorizontalScrollBarEnabled = false

        findViewById<WebView>(R.id.webView).webViewClient = UrlRedirectClient()

        findViewById<WebView>(R.id.webView).addJavascriptInterface(CaptchaJsBridge(scene, this), "jsBridge")
    }

    fun checkSuccess(token: String, sessionId: String, sig: String){
        callback.invoke(token, sessionId, sig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_captcha_view)

        initView()
    }

    /**
     * super.show() runs onCreate on the first show, so the WebView exists before loadUrl is
     * called.
     */
    override fun show() {
        super.show()
        findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/ali_height.html")
    }
}
