/*
 * Loads a digital collectible's details and purchase-button state into LiveData and runs its
 * buy-then-pay flow. readArguments must run first, because every request reads digitalId.
 * fetchData loads details alone when the user has no auth token; otherwise fetchAllData loads
 * details and NFT status in parallel and hands both to postDetails. buyDigital submits a
 * captcha-checked order and then calls fetchPayArguments, which requests payment data and starts
 * WeChat Pay or opens the order details page.
 */
package com.dallelix.ceres.digitaldetails.viewmodel

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.digital.model.DigitalCollection
import app.digital.model.DigitalItem
import app.goods.GoodsMapper
import app.goods.GoodsStateHolder
import app.goods.OrderReporter
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import v5.orZero
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.coroutines.data
import com.dallelix.ceres.http.params.BuyParams
import com.dallelix.ceres.http.params.CaptchaParams
import com.dallelix.ceres.http.params.DetailsParams
import com.dallelix.ceres.http.params.PayParams
import com.dallelix.ceres.http.response.BuyEntity
import com.dallelix.ceres.http.response.DetailsEntity
import com.dallelix.ceres.http.response.NftGoodsStatusEntity
import com.dallelix.ceres.orderdetails.activity.OrderDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import order.OrderUtils

class DigitalDetailsViewModel : ViewModel(),
    DefaultLifecycleObserver {

    companion object {
        /**
         * Scoped to the activity, so every fragment of that activity gets the same instance and
         * shares its LiveData.
         */
        fun obtain(activity: FragmentActivity): DigitalDetailsViewModel {
            return ViewModelProvider(activity).get(DigitalDetailsViewModel::class.java)
        }
    }

    /**
     * Stays 0 until readArguments runs, so requests made earlier use id 0.
     */
    var digitalId: Int = 0
    val details = MutableLiveData<DigitalCollection>()
    /**
     * Holds the purchase-button state; it is reset to a DigitalItem with isCustomTitle set after a
     * failed buy and after either pay outcome.
     */
    val payState = MutableLiveData<DigitalItem>()

    // Without an auth token only the details are loaded; otherwise details and NFT status together.
    fun fetchData() {
        val token = DataProvider.userInfo.authToken
        // A null or empty token counts as logged out, so no NFT status is requested and
        // toGoodsButtonState receives null.
        if (token.isNullOrEmpty()) {
            viewModelScope.launch {
                val goodsDetails = connect {
                    CeresRetrofitHolder.instance
                        .utopiaService
                        .details(params = DetailsParams(id = digitalId))
                }

                // Any non-Success result is ignored, so the LiveData keep their previous values.
                if (goodsDetails is CeresResult.Success<DetailsEntity>) {
                    val data = goodsDetails.data
                    details.value = GoodsMapper.run { data.toDetailsSections() }
                    payState.value = GoodsStateHolder.run { data.toGoodsButtonState(null) }
                }
            }
        } else {
            fetchAllData()
        }
    }

    fun fetchAllData() {
        viewModelScope.launch {
            coroutineScope {
                // Both async blocks start before either await, so the two requests run at the same
                // time on IO.
                val detailsJob = async(Dispatchers.IO) {
                    connect {
                        CeresRetrofitHolder
                            .instance
                            .utopiaService
                            .details(params = DetailsParams(id = digitalId))
                    }
                }
                val statusJob = async(Dispatchers.IO) {
                    connect {
                        CeresRetrofitHolder
                            .instance
                            .utopiaService
                            .queryNftStatus(nftProdId = digitalId)
                    }
                }

                val detailsResult = detailsJob.await()
                val statusResult = statusJob.await()
                // If either request fails, nothing is posted, so details are never shown without
                // their matching status.
                if (detailsResult is CeresResult.Error || statusResult is CeresResult.Error) {
                    Log.e("dev", "request error")
                } else {
                    Log.e("dev", "all data request success.")
                    // Control has resumed on viewModelScope's main dispatcher here, which is why
                    // setting .value directly is allowed.
                    postDetails(
                        detailsResult?.data(),
                        statusResult?.data()
                    )
                }
            }
        }
    }

    /**
     * Both arguments may be null; the mapper and state-holder extensions receive them as nullable.
     */
    fun postDetails(entity: DetailsEntity?, status: NftGoodsStatusEntity?) {
        details.value = GoodsMapper.run { entity.toDetailsSections() }
        payState.value = GoodsStateHolder.run { entity.toGoodsButtonState(status) }
    }

    fun readArguments(arguments: Bundle?) {
        // arguments?.getInt is null when no Bundle was given, and orZero is applied to that
        // result.
        digitalId = arguments?.getInt("digitalId").orZero
        GoodsStateHolder.setCachedStatus(digitalId)
    }

    /**
     * These lifecycle callbacks only call the interface defaults and keep no state.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)

    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)

    }

    /**
     * rand and ticket are passed unchanged into the CaptchaParams of the buy request.
     */
    fun buyDigital(
        rand: String,
        ticket: String
    ) {
        viewModelScope.launch {
            val buyResult = connect {
                CeresRetrofitHolder
                    .instance
                    .utopiaService
                    .buy(BuyParams(nftProdId = digitalId, describeCaptcha = CaptchaParams(
                        ticket = ticket,
                        randStr = rand
                    )))
            }
            if (buyResult is CeresResult.Success<BuyEntity>) {
                Log.e("dev", "buy digital success.")
                // A missing orderSn becomes an empty string, and the pay request is still sent
                // with it.
                fetchPayArguments(buyResult.data?.orderSn.orEmpty())
                OrderReporter.reportOrderSubmit(digitalId, buyResult.data?.orderSn.orEmpty())
            }
            if (buyResult is CeresResult.Error) {
                Log.e("dev", "buy digital error.")
                // On failure the button state is reset and the failure is reported; no pay request
                // follows.
                payState.value = DigitalItem(isCustomTitle = true)
                OrderReporter.reportOrderSubmitFail(digitalId, "http response failed.")
            }
        }
    }

    fun fetchPayArguments(orderSn: String) {
        // The key is cached before the request, so it is stored whether or not payment setup
        // succeeds.
        GoodsStateHolder.setCachedKey(orderSn)
        viewModelScope.launch {
            val payResult = connect {
                CeresRetrofitHolder
                    .instance
                    .utopiaService
                    .pay(PayParams(orderSn = orderSn))
            }

            if (payResult is CeresResult.Success) {
                val data = payResult.data
                GoodsStateHolder.setCachedLabel(data?.payOrderSn)
                payState.value = DigitalItem(isCustomTitle = true)
                // WeChat Pay is launched only when the response carries a request object.
                data?.wechatPayAppRequest?.let(OrderUtils::launchWechatPay)
            }
            if (payResult is CeresResult.Error) {
                payState.value = DigitalItem(isCustomTitle = true)
                // The order already exists, so on pay failure the user is sent to its details page
                // to continue from there.
                OrderDetailsActivity.start(AppContextHolder.activity, orderSn)
            }
        }
    }
}
