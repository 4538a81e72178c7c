/*
 * Drives the order details screen: bind takes a DorveNexModel and pushes each non-null field into
 * a specific view, while click handlers send pay, cancel and refresh actions to an activity-scoped
 * OrderDetailsViewModel and back finishes the hosting activity. Refresh clicks are throttled by a
 * 10-second CountDownTimer whose callbacks set the timing flag that startRetry reads. The labelled
 * rows (pay time, pay channel, create time, order id, count) reuse the textTitle and textValue
 * ids, so each lookup first finds the row container and then its child. onDestroy cancels the
 * timers so their callbacks stop once the screen goes away.
 */
package order.details

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zallenex.nft.R.id
import com.dallelix.ceres.orderdetails.mvp.view.OrderDetailsContentView
import com.zallenex.nft.R
import app.common.ResUtils
import handler.HandlerUtils
import app.image.ImageLoader
import orderdetails.OrderDetailsViewModel
import app.dorvenex.model.DorveNexModel
import v4.BasePresenter
import v5.ActivityUtils
import app.util.BoolUtils
import v5.ViewModelDelegates

/**
 * Binds a DorveNexModel to the order details view. Click listeners are set once at
 * construction, and each bind applies only the model's non-null fields.
 */
class OrderDetailsPresenter(view: OrderDetailsContentView) :
    BasePresenter<OrderDetailsContentView, DorveNexModel>(view) {

    // Scoped to the hosting activity's view model store
    val viewModel: OrderDetailsViewModel by ViewModelDelegates.createViewModelLazy(
        view,
        OrderDetailsViewModel::class,
        { (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore },
        null
    )
    private var pollTimer: CountDownTimer? = null
    /**
     * Runs for 10 s after each real refresh, and timing stays true while it runs.
     */
    private var timeoutTimer: CountDownTimer? = null
    /**
     * Set only by the timer's callbacks and read only by startRetry, which uses it to choose
     * between a real refresh and a short loading flash.
     */
    private var timing = false

    init {
        bindViews()
    }

    /**
     * Called from bind only when remark is non-null; the row is made visible here, and nothing in
     * this class hides it again.
     */
    fun showPayTime(text: String) {
        view.findViewById<View>(id.layoutPayTime).visibility = View.VISIBLE
        view.findViewById<View>(id.layoutPayTime).findViewById<TextView>(id.textTitle).text =
            ResUtils.instance.getString2(R.string.order_payment_time)
        view.findViewById<View>(id.layoutPayTime).findViewById<TextView>(id.textValue).text = text
    }

    fun showPayChannel(text: String) {
        view.findViewById<View>(id.layoutPayType).visibility = View.VISIBLE
        view.findViewById<View>(id.layoutPayType).findViewById<TextView>(id.textTitle).text =
            ResUtils.instance.getString2(R.string.order_pay_channel)
        view.findViewById<View>(id.layoutPayType).findViewById<TextView>(id.textValue).text = text
    }

    fun showRefresh(show: Boolean) {
        view.findViewById<View>(id.commonHeader)
            .findViewById<TextView>(id.textRefresh).visibility =
            if (show) View.VISIBLE else View.GONE
        // Setting the listener on every call replaces the previous one, so repeated binds leave
        // exactly one refresh handler.
        view.findViewById<View>(id.commonHeader)
            .findViewById<TextView>(id.textRefresh)
            .setOnClickListener { onRefreshClicked(it) }
    }

    private fun onRefreshClicked(view: View) {
        startRetry()
    }

    // A click within 10 seconds of the previous one only flashes the loading indicator
    fun startRetry() {
        // Example: a click 3 s after a refresh shows the progress bar and loading text, hides them
        // at 4 s through the posted callback, and does not call refresh again.
        if (timing) {
            setLoading(true)
            HandlerUtils.postDelay(1000L, ::hideLoadingDelayed)
            return
        }

        // Refresh fires before the window opens, and the old timer is cancelled first so an
        // earlier window cannot end the new one early by calling setTiming(false).
        viewModel.refresh()
        timeoutTimer?.cancel()
        // 10000 ms in total with 1000 ms ticks; every tick sets timing to true, so the flag is on
        // from the first tick.
        timeoutTimer = object : CountDownTimer(10000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                setTiming(true)
            }

            // Closes the window, so the next click performs a real refresh.
            override fun onFinish() {
                setTiming(false)
            }
        }
        timeoutTimer?.start()
    }

    /**
     * Used as the posted callback, so the loading flash ends one second after it starts.
     */
    private fun hideLoadingDelayed() {
        setLoading(false)
    }

    private fun setTiming(timing: Boolean) {
        this.timing = timing
    }

    fun bindViews() {
        view.findViewById<View>(id.commonHeader).findViewById<TextView>(id.textHeaderTitle).text =
            ResUtils.instance.getString2(R.string.order_details)
        view.findViewById<View>(id.commonHeader).findViewById<ImageView>(id.imgBack)
            .setOnClickListener { onBackClicked(it) }
        view.findViewById<TextView>(id.textPay).setOnClickListener { onPayClicked(it) }
        view.findViewById<TextView>(id.textCancel).setOnClickListener { onCancelClicked(it) }
    }

    private fun onBackClicked(v: View) {
        ActivityUtils.finishActivity(view)
    }

    /**
     * Payment starts only through the view model; this handler does not change the view itself.
     */
    private fun onPayClicked(v: View) {
        viewModel.fetchOrderPayArgs()
    }

    private fun onCancelClicked(v: View) {
        showCancelDialog()
    }

    fun showCancelDialog() {
        // One listener serves both buttons and tells them apart by which; anything other than the
        // positive button counts as a dismissal.
        val callback = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> onCancelConfirmed(dialog, which)
                else -> onCancelDismissed(dialog, which)
            }
        }
        AlertDialog.Builder(view.context)
            .setMessage("是否确定取消订单?")
            .setPositiveButton("是", callback)
            .setNegativeButton("否", callback)
            .show()
    }

    /**
     * The order is cancelled through the view model before the dialog closes.
     */
    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.cancelOrder()
        dialog.dismiss()
    }

    private fun onCancelDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Cancelling the timers keeps their callbacks from changing timing after the presenter is
     * destroyed.
     */
    override fun onDestroy() {
        pollTimer?.cancel()
        timeoutTimer?.cancel()
    }

    /**
     * Fields are applied in order, and several of them write the same view, so later ones win:
     * with both amount and attributes set, imgStatus ends with attributes.second and
     * textPurchaseStatus with attributes.first; with both giftWrapped and paid set, paid decides
     * whether textPay is visible.
     */
    override fun bind(model: DorveNexModel) {
        model.amount?.let {
            // amount is truncated to an Int and used as a drawable resource id for imgStatus.
            setStatusIcon(it.toInt())
        }
        model.productName?.let {
            setPurchaseStatus(it)
        }
        model.attributes?.let {
            setPurchaseStatus(it.first)
            setStatusIcon(it.second.toInt())
        }
        model.receiverName?.let {
            // receiverName is passed to ImageLoader as the image source for imgPic, together with
            // the 16f value run through BoolUtils.dpToPx.
            ImageLoader.load(view.findViewById<ImageView>(id.imgPic), it, BoolUtils.dpToPx(16f))
        }
        model.receiverPhone?.let {
            view.findViewById<TextView>(id.textName).text = it
        }
        model.imageUrl?.let {
            view.findViewById<TextView>(id.textAuthor).text = it
        }
        model.statusText?.let {
            showPrice(it)
        }
        model.unitPrice?.let {
            showCount(it.toInt())
        }
        model.deliveryAddress?.let {
            showCreateTime(it)
        }
        model.shippingNote?.let {
            showOrderId(it)
        }
        model.remark?.let {
            showPayTime(it)
        }
        model.trackingNo?.let {
            showPayChannel(it)
        }
        // A true value closes the page through the view model; false does nothing.
        model.refundable?.let {
            triggerCheckout(it)
        }
        model.giftWrapped?.let {
            showPayButton(it)
        }
        // canCancel toggles the progress bar and loading text.
        model.canCancel?.let {
            setLoading(it)
        }
        model.payMethod?.let {
            showLoadingText(it)
        }
        model.paid?.let {
            showPayOrCancel(it)
        }
        model.refunded?.let {
            showRefresh(it)
        }
    }

    /**
     * Unlike the other rows, the count row's visibility is left as it is; the Int is shown through
     * toString, so 3 shows "3".
     */
    fun showCount(text: Int) {
        view.findViewById<View>(id.layoutCount).findViewById<TextView>(id.textTitle).text =
            ResUtils.instance.getString2(R.string.order_count)
        view.findViewById<View>(id.layoutCount).findViewById<TextView>(id.textValue).text =
            text.toString()
    }

    fun showCreateTime(text: String) {
        view.findViewById<View>(id.layoutCreateTime).visibility = View.VISIBLE
        view.findViewById<View>(id.layoutCreateTime).findViewById<TextView>(id.textTitle).text =
            ResUtils.instance.getString2(R.string.order_create)
        view.findViewById<View>(id.layoutCreateTime).findViewById<TextView>(id.textValue).text =
            text
    }

    fun showPrice(text: String) {
        view.findViewById<TextView>(id.textPrice).text = text
    }

    /**
     * The bar and the text always share one visibility; both startRetry and bind's canCancel drive
     * it.
     */
    fun setLoading(loading: Boolean) {
        view.findViewById<ProgressBar>(id.barLoading).visibility =
            if (loading) View.VISIBLE else View.GONE
        view.findViewById<TextView>(id.textLoading).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    fun showLoadingText(text: String) {
        view.findViewById<TextView>(id.textLoading).text = text
    }

    fun triggerCheckout(triggered: Boolean) {
        if (triggered) {
            viewModel.closePage()
        }
    }

    fun showPayButton(show: Boolean) {
        view.findViewById<TextView>(id.textPay).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showOrderId(orderId: String) {
        view.findViewById<View>(id.layoutOrderId).visibility = View.VISIBLE
        view.findViewById<View>(id.layoutOrderId).findViewById<TextView>(id.textTitle).text =
            ResUtils.instance.getString2(R.string.order_id)
        view.findViewById<View>(id.layoutOrderId).findViewById<TextView>(id.textValue).text =
            orderId
    }

    /**
     * statusIcon must be a drawable resource id, and a value of 0 clears the background.
     */
    fun setStatusIcon(statusIcon: Int) {
        view.findViewById<ImageView>(id.imgStatus).setBackgroundResource(statusIcon)
    }

    fun setPurchaseStatus(purchaseStatus: String) {
        view.findViewById<TextView>(id.textPurchaseStatus).text = purchaseStatus
    }

    /**
     * Shows or hides pay and cancel together; when showPayButton also runs in the same bind, this
     * call comes later and decides pay's visibility.
     */
    fun showPayOrCancel(show: Boolean) {
        view.findViewById<TextView>(id.textPay).visibility = if (show) View.VISIBLE else View.GONE
        view.findViewById<TextView>(id.textCancel).visibility =
            if (show) View.VISIBLE else View.GONE
    }
}
