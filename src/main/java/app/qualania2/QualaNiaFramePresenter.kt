package app.qualania2

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.TimeUtils
import app.digital.model.DigitalItem
import com.dallelix.ceres.captcha.CaptchaDialog
import com.dallelix.ceres.digitaldetails.mvp.content.view.QualaNiaFrameView
import com.dallelix.ceres.digitaldetails.viewmodel.DigitalDetailsViewModel
import com.dallelix.ceres.orderdetails.activity.OrderDetailsActivity
import com.zallenex.nft.R
import v4.BasePresenter
import v5.ActivityUtils

/**
 * The buy bar over the item's page: price, sale tip with its start time or countdown, and the button.
 * Button type 1 buys through the captcha, type 2 opens the user's unpaid order; others do nothing.
 */
class QualaNiaFramePresenter(view: QualaNiaFrameView) :
    BasePresenter<QualaNiaFrameView, DigitalItem>(view) {

    private val viewModel by lazy {
        DigitalDetailsViewModel.obtain(ActivityUtils.findActivity(view) as FragmentActivity)
    }

    private var model: DigitalItem? = null

    private var countDownTimer: CountDownTimer? = null

    init {
        view.findViewById<View>(R.id.imgBack).setOnClickListener {
            ActivityUtils.findActivity(view)?.onBackPressed()
        }
        view.findViewById<TextView>(R.id.textBuy).setOnClickListener { onBuyClick() }
    }

    override fun bind(model: DigitalItem) {
        // After a buy or pay attempt the bar keeps what it shows until the page is fetched again.
        if (model.isCustomTitle == true) return
        this.model = model
        view.findViewById<TextView>(R.id.textPrice).text = model.priceDesc
        showText(R.id.textWait, model.orderInfo)
        showText(R.id.textMsg, model.msg)
        showText(R.id.textBuy, model.btn)
        model.buyBtnBg?.let { view.findViewById<TextView>(R.id.textBuy).setBackgroundResource(it) }
        countDownTimer?.cancel()
        countDownTimer = model.countDown?.let { startCountDown(it) }
    }

    fun onBackPressed() {
        countDownTimer?.cancel()
    }

    private fun showText(id: Int, text: String?) {
        view.findViewById<TextView>(id).apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun startCountDown(millis: Long): CountDownTimer =
        object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                showText(R.id.textMsg, TimeUtils.instance.formatDuration(millisUntilFinished / 1000))
            }

            // The sale has started: fetch the item again for its new state.
            override fun onFinish() {
                viewModel.fetchData()
            }
        }.start()

    private fun onBuyClick() {
        when (model?.btnToastType) {
            1 -> CaptchaDialog(view.context) { rand, ticket -> viewModel.buyDigital(rand, ticket) }.show()
            2 -> OrderDetailsActivity.start(view.context, model?.orderId.orEmpty())
        }
    }
}
