/*
 * Pages through an order list from utopiaService on the shared Retrofit holder and publishes each
 * mapped page through the orders LiveData. A page counter kept in the view model is advanced
 * inside each request and rolled back when the request fails. The mapper gets a flag that is true
 * only for page 1. Requests run in viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
package app.order.mine

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.CeresRetrofitHolder
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.OrderListParams
import kotlinx.coroutines.launch
import v7.OrderListState
import order2.OrderMapper.toOrderList

class MineOrderViewModel: ViewModel() {

    companion object {
        /**
         * Scoped to the activity, so every caller holding the same activity gets one shared
         * instance, with the same orders and page counter.
         */
        fun from(activity: FragmentActivity): MineOrderViewModel {
            return ViewModelProvider(activity)[MineOrderViewModel::class.java]
        }
    }

    val orders = MutableLiveData<OrderListState>()

    private var pageNumber: Int = 0

    /**
     * A given page resets the counter before the request, so fetchData(0) restarts from page 1,
     * while null keeps the current value and continues paging.
     */
    fun fetchData(page: Int? = null) {
        page?.apply {
            pageNumber = this
        }
        viewModelScope.launch {
            connect {
                val utopiaService = CeresRetrofitHolder.instance.utopiaService
                // Advanced before each request (and taken back when it fails): fetchData(0) asks for
                // page 1, and a call with no page asks for the page after the last one loaded.
                pageNumber += 1
                utopiaService.orderList(OrderListParams(pageNumber))
            }.apply {
                if (this is CeresResult.Success) {
                    Log.e("dev", "order list success.")
                    // The flag is true only when this response answered page 1.
                    orders.value = toOrderList(data, pageNumber == 1)
                }
                if (this is CeresResult.Error) {
                    Log.e("dev", "order list error.")
                    // Undoing the step lets the next call without a page retry the same page.
                    pageNumber -= 1
                }
            }
        }
    }
}
