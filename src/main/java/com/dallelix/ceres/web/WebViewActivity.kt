/*
 * Shows a titled web page. start puts the URL and title into the "uriPath" and "protocolTitle"
 * extras. initWebView runs before initHeader because it sets the url field, which the header's
 * back handling and rank-page check read. loadUrl picks one of three ways to open the page.
 * Support URLs get a POST carrying user fields, the rank page gets a GET with uid and token added
 * to the query, and any other URL loads as given.
 */
package com.dallelix.ceres.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zallenex.nft.R
import com.dallelix.ceres.data.mmkv.DataProvider
import app.common.ActivityLauncher
import app.common.Md5Utils
import app.util.AppContextHolder
import v5.isTrue
import java.net.URLEncoder

class WebViewActivity : AppCompatActivity() {

    companion object Launcher {
        fun start(context: Context, urlPath: String, title: String) {
            val bundle = Bundle()
            bundle.putString("uriPath", urlPath)
            bundle.putString("protocolTitle", title)
            ActivityLauncher.start(context, WebViewActivity::class.java, bundle)
        }
    }

    /**
     * This is null when the "uriPath" extra is absent. In that case nothing loads, and the page
     * counts as neither a support page nor the rank page.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_protocol)
        initWebView()
        initHeader()
    }

    private fun initHeader() {
        val header = findViewById<View>(R.id.commonHeader)
        header.findViewById<TextView>(R.id.textHeaderTitle)
            .setText(intent.getStringExtra("protocolTitle"))
        header.findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener {
            // On support pages, back moves through the WebView history instead of closing the
            // screen, until there is no page to go back to.
            if (isSupportPage() && findViewById<WebView>(R.id.webView).canGoBack()) {
                findViewById<WebView>(R.id.webView).goBack()
            } else {
                finish()
            }
        }

        // Only an exact match hides the header. A rank URL that carries any query string keeps the
        // normal header.
        val isRankPage = "https://www.portal.example/my_rank.html" == url
        if (isRankPage) {
            header.visibility = View.GONE
            findViewById<ImageView>(R.id.imgWebBack).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgWebBack)
                .setOnClickListener { finish() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        url = intent.getStringExtra("uriPath")

        val webView = findViewById<WebView>(R.id.webView)
        val settings = webView.settings
        settings.javaScriptEnabled = true

        val isSupportUrl = "https://support.qq.com/product/PRODUCT_ID" == url
        if (isSupportUrl) {
            settings.domStorageEnabled = true
        } else {
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.webViewClient = UrlInterceptClient()
        loadUrl(url)
    }

    private fun isSupportPage(): Boolean {
        // This is a substring test, so any URL containing the support host prefix counts, wherever
        // the prefix appears.
        return url?.contains("https://support.qq.com").isTrue()
    }

    private fun loadUrl(url: String?) {
        url ?: return

        if (url.contains("https://support.qq.com")) {
            var avatar = DataProvider.getUserInfo().avatar
            // A null or empty avatar is replaced with "abc" before encoding, so the avatar field
            // is never blank.
            if (avatar.isNullOrEmpty()) {
                avatar = "abc"
            }
            // The body is form-encoded. Nickname and avatar are URL-encoded as UTF-8; for example,
            // username "a b" becomes "nickname=a+b". openid is the MD5 of the mobile number, or of
            // "" when the number is null.
            val params = "nickname=" +
                URLEncoder.encode(DataProvider.getUserInfo().username.orEmpty(), "UTF-8") +
                "&avatar=" + URLEncoder.encode(avatar, "UTF-8") +
                "&openid=" + Md5Utils.md5(DataProvider.getUserInfo().mobile.orEmpty())
            val webView = findViewById<WebView>(R.id.webView)
            // postUrl sends params as the request body of a POST to the support URL. toByteArray
            // encodes it as UTF-8.
            webView.postUrl(url, params.toByteArray())
        } else if (url == "https://www.portal.example/my_rank.html") {
            val rankUrl = "$url?uid=" + DataProvider.getUserInfo().userId +
                "&token=" + AppContextHolder.getAccessToken()

            val webView = findViewById<WebView>(R.id.webView)
            webView.loadUrl(rankUrl)
        } else {
            val webView = findViewById<WebView>(R.id.webView)
            webView.loadUrl(url)
        }
    }
}
