/*
 * Keeps the order id and runs each request against it in viewModelScope, posting results to order
 * as a SettingsModel. fetchOrder maps the full details. onPayResult posts the pay state and then
 * fetches again. payOrder hands the fee's pay arguments to WeChat Pay. cancelOrder fetches again
 * after the order is closed.
 */
package orderviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import app.model.SettingsModel
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.enum_.OrderStatus
import com.dallelix.ceres.http.params.OrderCancelParams
import kotlinx.coroutines.launch
import order.OrderUtils
import order.mapper.OrderDetailsMapper

/**
 * One gift (transfer) order: its details, the pay result, paying the transfer fee and cancelling.
 * DorveNexFragment and DorveNexContentPresenter (as DorveNexViewModel) share this activity-scoped instance.
 */
class PresentOrderViewModel : ViewModel() {

    companion object {
        fun from(activity: FragmentActivity): PresentOrderViewModel =
            ViewModelProvider(activity)[PresentOrderViewModel::class.java]
    }

    /**
     * Read when each request runs, so it must be assigned before the first call.
     */
    var orderId: Long = 0L

    val order = MutableLiveData<SettingsModel>()

    /**
     * The JVM name avoids a clash with the setOrderId setter that the var property already
     * generates.
     */
    @JvmName("assignOrderId")
    fun setOrderId(id: Long) {
        orderId = id
    }

    fun fetchOrder() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.service.dorveNexDetails(orderId) }
            if (result is CeresResult.Success) {
                order.value = OrderDetailsMapper.fromDetails(result.data)
            }
        }
    }

    /** Back from paying the fee: the transfer's pay state (done when the transfer is complete), then the order again. */
    fun onPayResult(done: () -> Unit = {}) {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.service.presentResult(orderId) }
            if (result is CeresResult.Success) {
                order.value = OrderDetailsMapper.fromResult(result.data)
                // done runs only when the status equals OrderStatus.COMPLETE; any other status
                // just updates the view.
                if (result.data?.order_status == OrderStatus.COMPLETE.value) done()
            }
            // Runs whether or not the result succeeded, so the full details always replace the
            // shorter pay-state model afterwards.
            fetchOrder()
        }
    }

    /**
     * A refresh reuses the pay-result path with a done that does nothing.
     */
    fun startRefresh() = onPayResult()

    fun payOrder() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.service.presentPayArgs(orderId) }
            if (result is CeresResult.Success) {
                // With no pay_args, WeChat Pay is not launched.
                result.data?.pay_args?.let(OrderUtils::launchWechatPay)
            }
        }
    }

    fun cancelOrder() {
        viewModelScope.launch {
            val result = connect { CeresRetrofitHolder.instance.service.cancelDorveNex(OrderCancelParams(orderId)) }
            if (result is CeresResult.Success) {
                // Reloads so the closed state shows; a failure leaves the current order shown.
                fetchOrder()
            }
        }
    }
}
