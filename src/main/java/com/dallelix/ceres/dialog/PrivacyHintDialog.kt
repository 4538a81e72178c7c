/*
 * Shows a non-cancellable consent dialog whose message embeds two clickable links, each opening a
 * web page with its own title. The agree action reads a Boolean from the agree image's tag, which
 * clicks on that image feed through ViewUtil.toggle. If it is true, consent is saved through
 * DataProvider and the dialog closes; otherwise a toast asks for agreement. The exit action hides
 * the keyboard, dismisses and calls appFinish.
 */
package com.dallelix.ceres.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.appFinish
import app.common.ResUtils
import com.zallenex.nft.R.id
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.web.WebViewActivity
import com.zallenex.nft.R
import v5.ActivityUtils
import app.util.BoolUtils
import app.util.ViewUtil

class PrivacyHintDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_hint)
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        findViewById<ImageView>(id.imgAgree).setOnClickListener(
            ViewUtil::toggle
        )
        findViewById<TextView>(id.textExit).setOnClickListener {
            ActivityUtils.hideKeyboard(findViewById<ConstraintLayout>(id.rootView))
            // Declining closes the dialog and leaves the app.
            dismiss()
            appFinish()
        }
        findViewById<TextView>(id.textAgree).setOnClickListener {
            // the agree checkbox keeps its checked state in the view tag
            val isAgree = findViewById<ImageView>(id.imgAgree).tag as? Boolean
            if (BoolUtils.isTrue(isAgree)) {
                // Agreement is persisted before dismissing. Cancel and outside taps are disabled,
                // so this and declining are the only ways out.
                DataProvider.getSystemInfo().setAgree(true)
                dismiss()
            } else Toast.makeText(context, R.string.selector_privacy_agree, Toast.LENGTH_SHORT).show()
        }
        addLink()
    }

    /**
     * Builds the message as intro text, the service-terms link, a literal joining word, the
     * privacy link and closing text, appended in that order.
     */
    private fun addLink() {
        val builder = SpannableStringBuilder()
        builder.append(ResUtils.getString2(R.string.privacy_message))
        builder.append(
            obtainSpanned(
                ResUtils.getString2(R.string.agree_deal),
                "https://www.company.example/legal/service.html",
                ResUtils.getString2(R.string.mine_deal)
            )
        )
        builder.append("和")
        builder.append(
            obtainSpanned(
                ResUtils.getString2(R.string.agree_privacy),
                "https://www.company.example/legal/privacy.html",
                ResUtils.getString2(R.string.mine_privacy)
            )
        )
        builder.append(ResUtils.getString2(R.string.privacy_message1))
        val textMsg = findViewById<TextView>(id.textMsg)
        // The movement method is what lets the ClickableSpans receive taps, and the transparent
        // highlight removes the press tint over the link text.
        textMsg.movementMethod = LinkMovementMethod.getInstance()
        textMsg.highlightColor = ResUtils.getColor(android.R.color.transparent)
        textMsg.text = builder
    }

    /**
     * The span covers 0 to text.length, so every character of the label is tappable and
     * recoloured.
     */
    private fun obtainSpanned(text: String, uri: String, title: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(UrlSpan(uri, title), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * When tapped, it opens WebViewActivity with the stored uri and title, and it draws its text
     * in color_BDEB26.
     */
    class UrlSpan(val uri: String, val title: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            WebViewActivity.start(widget.context, uri, title)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The super call applies the default link styling, including the underline; only the
            // colour is replaced afterwards.
            super.updateDrawState(ds)
            ds.color = ResUtils.getColor(R.color.color_BDEB26)
        }
    }
}
