/*
 * Holds the order details screen's state and runs its network calls: loading the order, getting
 * payment arguments and starting WeChat Pay, querying the payment result, and cancelling.
 * readArguments must run first so that orderId, payId and checkPay are set, and refresh then picks
 * the payment-result query or the plain detail load. Each request runs in viewModelScope and
 * writes a display model or an error message into detailState. A successful cancel and closePage
 * post true to closeEvent.
 */
package orderdetails

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.goods.GoodsStateHolder
import app.http.CeresRetrofitHolder
import app.dorvenex.model.DorveNexModel
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.CancelOrderParams
import com.dallelix.ceres.http.params.OrderDetailsParams
import com.dallelix.ceres.http.params.PayParams
import com.dallelix.ceres.http.params.PayResultParams
import kotlinx.coroutines.launch
import order.OrderUtils
import order.PayLogger
import app.util.BoolUtils

class OrderDetailsViewModel : ViewModel() {

    val detailState: MutableLiveData<DorveNexModel> = MutableLiveData()
    val closeEvent: MutableLiveData<Boolean> = MutableLiveData()
    private var orderId: String = ""
    private var payId: String = ""
    /**
     * Decides which branch refresh takes; set from the arguments bundle and open to callers.
     */
    var checkPay: Boolean = false

    companion object {
        fun obtain(activity: FragmentActivity): OrderDetailsViewModel {
            // The provider is scoped to the activity, so every caller passing the same activity
            // shares one instance.
            return ViewModelProvider(activity).get(OrderDetailsViewModel::class.java)
        }
    }

    fun refresh() {
        if (checkPay) {
            fetchPayResult()
        } else {
            fetchDetail()
        }
    }

    private fun fetchDetail() {
        viewModelScope.launch {
            when (val result = connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.orderDetails(OrderDetailsParams(orderId)) }) {
                // A null result posts nothing, so the screen keeps its previous state.
                null -> {}
                is CeresResult.Success -> {
                    detailState.value = with(OrderUtils) { result.data.toOrderDisplay() }
                }

                is CeresResult.Error -> {
                    // The error text is carried in the productName field of an otherwise default
                    // model.
                    detailState.value = DorveNexModel(productName = result.errorMessage)
                }
            }
        }
    }


    fun fetchOrderPayArgs() {
        viewModelScope.launch {
            when (val result = connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.pay(PayParams(orderId)) }) {
                null -> {}
                is CeresResult.Success -> {
                    Log.e("cjx", "pay args success. appId = ${orderId} ")
                    result.data?.wechatPayAppRequest?.let {
                        OrderUtils.launchWechatPay(it)
                    }

                    // Kept so that fetchPayResult can send it with the order id; it becomes empty
                    // when the response has no payOrderSn.
                    this@OrderDetailsViewModel.payId = result.data?.payOrderSn ?: ""
                }

                is CeresResult.Error -> {
                    Log.e("cjx", "pay args error =${result.businessErrorCode}， err=${result}.")
                }
            }
        }
    }

    fun fetchPayResult() {
        // Shows a paid, not refunded placeholder at once, before the query returns.
        detailState.value = DorveNexModel(paid = true, refunded = false)
        viewModelScope.launch {
            when (val result = connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.queryPay(PayResultParams(orderId, payId)) }) {
                null -> {}
                is CeresResult.Success -> {
                    detailState.value = with(OrderUtils) { result.data.toPayResultDisplay() }
                    // The detail reload finishes later and replaces the pay result model in
                    // detailState.
                    fetchDetail()
                    val text = "pay result=${result.data?.payStatus}"
                    PayLogger.logPayResultQuery(GoodsStateHolder.getCachedStatus(), orderId, text)
                }

                is CeresResult.Error -> {
                    detailState.value = DorveNexModel(productName = result.errorMessage)
                    PayLogger.logPayResultQuery(GoodsStateHolder.getCachedStatus(), orderId, "http failed.")
                }
            }
        }
    }


    fun cancelOrder() {
        viewModelScope.launch {
            when (connect { CeresRetrofitHolder.ceresRetrofit.utopiaService.cancelOrder(CancelOrderParams(orderId)) }) {
                is CeresResult.Success -> {
                    closeEvent.value = true
                }
                else -> {}
            }
        }
        // Runs right after the launch, so the cancel is logged whatever the request returns.
        PayLogger.logOrderCancel(GoodsStateHolder.getCachedStatus(), orderId)
    }

    fun closePage() {
        closeEvent.value = true
    }

    fun readArguments(bundle: Bundle?) {
        // A missing bundle or key leaves both ids as empty strings.
        orderId = bundle?.getString("orderId") ?: ""
        payId = bundle?.getString("payId") ?: ""
        checkPay = BoolUtils.orFalse(bundle?.getBoolean("checkPay", false))
    }
}
