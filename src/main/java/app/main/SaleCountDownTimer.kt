/*
 * Drives the sale-status badge of a card for MainItemPresenter, which creates, starts and cancels
 * it. Every write goes through presenter.view, so it updates whichever row that presenter
 * currently shows.
 */
package app.main

import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ResUtils
import app.common.TimeUtils
import com.zallenex.nft.R

// Shows the remaining time each second, then switches the card to the selling state
class SaleCountDownTimer(
    millisInFuture: Long,
    private val presenter: MainItemPresenter
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        // Sets the icon, text and colour together, the same three parts that showSaleStatus sets
        // from the card data.
        presenter.view.findViewById<LinearLayout>(R.id.layoutSaleStatus).let { layout ->
            layout.findViewById<ImageView>(R.id.imgSaleStatus).let { imgSaleStatus ->
                imgSaleStatus.background = ResUtils.getDrawable(R.mipmap.ic_sale_ing)
            }
            layout.findViewById<TextView>(R.id.textSaleStatus).let { textSaleStatus ->
                textSaleStatus.setText(ResUtils.getString(R.string.digital_selling))
                textSaleStatus.setTextColor(ResUtils.getColor(R.color.color_FF80E1))
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Converts to whole seconds, rounded down: 65400 ms left gives 65, which is formatted and
        // put into the countdown string.
        val until = TimeUtils
            .formatDuration(millisUntilFinished / 1000L)
        presenter.view.findViewById<LinearLayout>(R.id.layoutSaleStatus)
            .findViewById<TextView>(R.id.textSaleStatus)
            .setText(
                ResUtils.getFormattedString(
                    R.string.digital_sell_count_down, until
                )
            )
    }

}
