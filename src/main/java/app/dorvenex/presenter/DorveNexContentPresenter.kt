/*
 * Drives an order-details screen: it copies each non-null field of a SettingsModel into the
 * matching views and sends pay, cancel, refresh and order-id actions to the shared
 * DorveNexViewModel. Click listeners for back, pay and cancel are attached once at construction,
 * while the refresh listener is attached on each bind. The price shown by showPrice is kept in
 * priceText and passed to the pay dialog. The `loading` flag, set by a 10-second CountDownTimer,
 * decides whether a refresh tap reaches the view model or only shows the loading hint.
 */
package app.dorvenex.presenter

import android.os.CountDownTimer
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.ResUtils
import v5.ActivityUtils
import v5.ViewModelDelegates
import v5.dpToPx
import app.image.load
import app.model.SettingsModel
import v4.BasePresenter
import handler.HandlerUtils as MainThreadExecutor
import app.viewmodel.DorveNexViewModel
import com.zallenex.nft.R
import com.dallelix.ceres.orderdetails.dialog.PaySelectorDialog
import com.dallelix.ceres.presentlist.activity.PresentListActivity
import com.dallelix.ceres.dorvenex.mvp.view.DorveNexContentView

/**
 * 表示赠送订单内容演示器类。
 *
 * @param view 赠送订单内容视图。
 */
class DorveNexContentPresenter(view: DorveNexContentView) :
    BasePresenter<DorveNexContentView, SettingsModel>(view) {

    // 使用惰性委托初始化视图模型，ViewModelStore 取自视图所在的 FragmentActivity
    private val viewModel: DorveNexViewModel by ViewModelDelegates.createViewModelLazy(
        view,
        DorveNexViewModel::class,
        { (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore },
        null
    )

    // 倒计时计时器，默认为null
    private var countDownTimer: CountDownTimer? = null

    // 标记刷新倒计时是否进行中，默认为false
    private var loading = false

    // 存储价格文本的字符串
    private var priceText = ""

    // 初始化视图
    init {
        // Runs during construction, so the view's header, pay and cancel children must already
        // exist when the presenter is created.
        initViews()
    }

    /**
     * 隐藏加载视图。
     */
    private fun hideLoading() {
        // Hides both the progress bar and the loading text; used as the delayed callback in
        // startRefreshCountdown.
        showLoading(false)
    }

    /**
     * 设置刷新倒计时状态。
     *
     * @param value 倒计时是否进行中。
     */
    private fun setLoading(value: Boolean) {
        loading = value
    }

    // 处理返回按钮点击事件
    private fun onBackClicked(clickedView: View) {
        // Closes the current screen first and then starts PresentListActivity, using the closed
        // view's context.
        ActivityUtils.close(view)
        PresentListActivity.start(view.context)
    }

    // 处理支付按钮点击事件
    private fun onPayClicked(clickedView: View) {
        // Passes priceText, which keeps its initial value until a bound model has carried a label.
        PaySelectorDialog(view.context, R.style.alertDialog_pay, priceText) {
            // The order is only paid when the dialog invokes this callback, not when the button is
            // tapped.
            viewModel.payOrder()
        }.show()
    }

    // 处理取消按钮点击事件
    private fun onCancelClicked(view: View) {
        viewModel.cancelOrder()
    }

    // 处理刷新按钮点击事件
    private fun onRefreshClicked(view: View) {
        startRefreshCountdown()
    }

    /**
     * 初始化视图组件。
     */
    private fun initViews() {
        // 设置标题
        view.findViewById<View>(R.id.commonHeader).findViewById<TextView>(R.id.textHeaderTitle)
            .setText(ResUtils.getString(R.string.order_details))

        // 设置返回按钮点击事件
        view.findViewById<View>(R.id.commonHeader).findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener { onBackClicked(it) }

        // 设置支付按钮点击事件
        view.findViewById<TextView>(R.id.textPay).setOnClickListener { onPayClicked(it) }

        // 设置取消按钮点击事件
        view.findViewById<TextView>(R.id.textCancel).setOnClickListener { onCancelClicked(it) }
    }

    /**
     * 绑定模型到视图。
     *
     * @param model SettingsModel对象。
     */
    override fun bindModel(model: SettingsModel) {
        // Each field is applied only when non-null, so a partial model leaves views set by earlier
        // binds unchanged.
        model.code?.let { setStatusIcon(it) }

        model.title?.let { setPurchaseStatus(it) }

        // The second argument is 8 dp converted to pixels with dpToPx.
        model.subtitle?.let { view.findViewById<ImageView>(R.id.imgDigital).load(it, 8f.dpToPx) }

        model.icon?.let { view.findViewById<TextView>(R.id.textName).text = it }

        model.summary?.let { view.findViewById<TextView>(R.id.textCompany).text = it }

        model.label?.let { showPrice(it) }

        model.size?.let { showAmount(it) }

        model.tag?.let { showReceiver(it) }

        // showOrderId also stores the id in the view model, so pay, cancel and refresh calls made
        // later act on the most recently bound order.
        model.timestamp?.let { showOrderId(it) }

        // Reattaches the refresh listener on every bind that carries `checked`.
        model.checked?.let { showRefresh(it) }

        model.enabled?.let { showLoading(it) }

        model.token?.let { setLoadingText(it) }

        model.visible?.let { showPayButtons(it) }
    }

    /**
     * 显示数量。
     *
     * @param count 要显示的数量。
     */
    private fun showAmount(count: Int) {
        // The amount, price, order-id and receiver rows reuse the textTitle/textValue IDs, so each
        // lookup goes through its row container to reach the right child.
        view.findViewById<View>(R.id.layoutAmount).findViewById<TextView>(R.id.textTitle)
            .setText(ResUtils.getString(R.string.order_count))
        view.findViewById<View>(R.id.layoutAmount).findViewById<TextView>(R.id.textValue)
            .text = count.toString()
    }

    /**
     * 显示价格。
     *
     * @param price 要显示的价格字符串。
     */
    private fun showPrice(price: String) {
        view.findViewById<View>(R.id.layoutPrice).findViewById<TextView>(R.id.textTitle).text =
            ResUtils.getString(R.string.order_price)
        view.findViewById<View>(R.id.layoutPrice).findViewById<TextView>(R.id.textValue).text =
            price
        // Saved for onPayClicked so the pay dialog shows the same price that is displayed.
        priceText = price
    }

    /**
     * 显示加载动画。
     *
     * @param show 是否显示加载动画。
     */
    private fun showLoading(show: Boolean) {
        view.findViewById<ProgressBar>(R.id.barLoading).visibility = if (show) VISIBLE else GONE
        view.findViewById<TextView>(R.id.textLoading).visibility = if (show) VISIBLE else GONE
    }

    /**
     * 设置加载文本。
     *
     * @param text 要设置的文本。
     */
    private fun setLoadingText(text: String) {
        view.findViewById<TextView>(R.id.textLoading).text = text
    }

    /**
     * 显示订单ID。
     *
     * @param orderId 要显示的订单ID值。
     */
    private fun showOrderId(orderId: Long) {
        // Updated before the row is shown, so a later tap on pay, cancel or refresh uses this id.
        viewModel.setOrderId(orderId)

        // 布局订单ID视图
        view.findViewById<View>(R.id.layoutOrderId).apply {
            // Made visible here, but nothing in this class hides the row again.
            visibility = VISIBLE
            findViewById<TextView>(R.id.textTitle).text =
                ResUtils.getString(R.string.order_id)
            findViewById<TextView>(R.id.textValue).text = orderId.toString()
        }
    }

    /**
     * 设置状态图标。
     *
     * @param resId 图标的资源ID。
     */
    private fun setStatusIcon(resId: Int) {
        view.findViewById<ImageView>(R.id.imgStatus).setBackgroundResource(resId)
    }

    /**
     * 设置购买状态。
     *
     * @param status 要设置的购买状态文本。
     */
    private fun setPurchaseStatus(status: String) {
        view.findViewById<TextView>(R.id.textPurchaseStatus).text = status
    }

    /**
     * 显示支付按钮。
     *
     * @param show 是否显示支付按钮。
     */
    private fun showPayButtons(show: Boolean) {
        view.findViewById<TextView>(R.id.textPay).visibility = if (show) VISIBLE else GONE
        view.findViewById<TextView>(R.id.textCancel).visibility = if (show) VISIBLE else GONE
    }

    /**
     * 显示接收者信息。
     *
     * @param receiver 要显示的接收者文本。
     */
    private fun showReceiver(receiver: String) {
        view.findViewById<View>(R.id.layoutCreate).apply {
            visibility = VISIBLE
            findViewById<TextView>(R.id.textTitle).text =
                ResUtils.getString(R.string.present_order_details_receiver)
            findViewById<TextView>(R.id.textValue).text = receiver
        }
    }

    /**
     * 显示刷新按钮。
     *
     * @param show 是否显示刷新按钮。
     */
    private fun showRefresh(show: Boolean) {
        view.findViewById<View>(R.id.commonHeader).findViewById<TextView>(R.id.textRefresh)
            .apply {
                visibility = if (show) VISIBLE else GONE
                setOnClickListener {
                    onRefreshClicked(it)
                }
            }
    }

    /**
     * 启动刷新倒计时。倒计时进行中时只短暂显示加载提示，否则刷新并重新开始 10 秒倒计时。
     */
    private fun startRefreshCountdown() {
        // Example: a tap at 0 s starts a refresh and a 10 s timer whose ticks set loading; a tap
        // at 4 s only shows the hint for 1 s; after onFinish at about 10 s, the next tap refreshes
        // again.
        if (loading) {
            showLoading(true)
            // Each tap during the countdown posts its own hide, so quick repeated taps queue
            // several hides.
            MainThreadExecutor.postDelayed(1000L) {
                hideLoading()
            }
        } else {
            viewModel.startRefresh()
            // Cancels any earlier timer so that only one timer sets the loading flag.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(10 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    setLoading(true)
                }

                override fun onFinish() {
                    setLoading(false)
                }
            }
            countDownTimer?.start()
        }
    }
}
