/*
 * Binds one notice row of the marquee list. It sets the notice text and, only when the notice has
 * a url, makes the text open that url in a web page titled by the notice.
 */
package app.main

import android.view.View
import android.widget.TextView
import app.upgrade.NoticeItem
import com.zallenex.nft.R
import com.dallelix.ceres.main.mvp.main.view.MainNoticeItemView
import com.dallelix.ceres.web.WebViewActivity
import v4.BasePresenter

class MainNoticePresenter(
    view: MainNoticeItemView
) : BasePresenter<MainNoticeItemView, NoticeItem>(view) {

    override fun bind(model: NoticeItem) {
        model.text?.let {
            view.findViewById<TextView>(R.id.textNotice).setText(it)
        }
        // Without a url the row takes no tap, so none left by an earlier bind of a recycled row
        // stays.
        view.findViewById<TextView>(R.id.textNotice).setOnClickListener(null)
        model.url?.let { url ->
            view.findViewById<TextView>(R.id.textNotice).setOnClickListener {
                onNoticeClick(url, model, view)
            }
        }
    }

    companion object {

        @JvmStatic
        private fun onNoticeClick(url: String, model: NoticeItem, view: View) {
            WebViewActivity.start(
                view.context, url, model.title ?: ""
            )
        }

    }

}
