/*
 * Binds one digital card row. Each field of the AppCardItem that is set is written to its view. An
 * expiry starts a per-second countdown through SaleCountDownTimer, and a tap opens the details
 * screen for the card's code.
 */
package app.main

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.upgrade.AppCardItem
import com.zallenex.nft.R
import com.dallelix.ceres.digitaldetails.activity.DigitalDetailsActivity
import com.dallelix.ceres.main.mvp.main.view.MainItemView
import app.image.ImageLoader
import v4.BasePresenter
import app.util.Dimens

class MainItemPresenter(view: MainItemView) : BasePresenter<MainItemView, AppCardItem>(view) {

    /**
     * Holds at most one timer per presenter, kept so a rebind can cancel the one it started
     * before.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun bind(model: AppCardItem) {
        model.title?.let {
            view.findViewById<ImageView>(R.id.imgDigital).let { imgView ->
                ImageLoader.load(imgView, it, Dimens.dp20)
            }
        }
        model.subtitle?.let {
            view.findViewById<TextView>(R.id.textName).setText(it)
        }
        model.label?.let {
            view.findViewById<TextView>(R.id.textAuthor).setText(it)
        }
        model.imageUrl?.let {
            view.findViewById<TextView>(R.id.textPrice).setText(it)
        }
        model.price?.let {
            view.findViewById<TextView>(R.id.textAmount).setText(it)
        }
        model.icon?.let {
            showSaleStatus(it)
        }
        // expiry is used as the countdown length in milliseconds from now, not as a clock time.
        model.expiry?.let {
            startCountDown(it)
        }
        view.setOnClickListener {
            onItemClick(model, it)
        }
    }

    private fun startCountDown(until: Long) {
        // Cancelling first stops an earlier timer on a recycled row from writing a stale countdown
        // into the same text.
        countDownTimer?.cancel()
        countDownTimer = SaleCountDownTimer(until, this)
            .apply { start() }
    }

    /**
     * first is the status text, second a colour value passed to setTextColor, and third the
     * drawable set as the icon's background.
     */
    private fun showSaleStatus(data: Triple<String, Int, Drawable>) {
        view.findViewById<LinearLayout>(R.id.layoutSaleStatus).let { layout ->
            layout.findViewById<ImageView>(R.id.imgSaleStatus).background = data.third
            layout.findViewById<TextView>(R.id.textSaleStatus).let { textView ->
                textView.setText(data.first)
                textView.setTextColor(data.second)
            }
        }
    }

    companion object {

        @JvmStatic
        private fun onItemClick(model: AppCardItem, view: View) {
            view.context.let {
                DigitalDetailsActivity.start(it, model.code)
            }
        }
    }

}
