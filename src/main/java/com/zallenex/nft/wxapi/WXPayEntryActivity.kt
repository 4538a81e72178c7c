/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent both pass the intent to
 * IWXAPI.handleIntent, which reports back through onResp. For pay responses, onResp decides the
 * next screen from the activity that AppContextHolder.getActivity returns. It also logs success or
 * failure through PayLogger, using the key and status cached in GoodsStateHolder.
 */
package com.zallenex.nft.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import com.dallelix.ceres.digitaldetails.activity.DigitalDetailsActivity
import com.dallelix.ceres.orderdetails.activity.OrderDetailsActivity
import com.dallelix.ceres.dorvenex.activity.DorveNexActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.goods.GoodsStateHolder
import order.PayLogger
import app.log.Logger
import app.util.AppContextHolder

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        api = WXAPIFactory.createWXAPI(this, Logger.appId, false)
        api?.registerApp(Logger.appId)
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        Log.e("wxpay", "wechat response .")

        // finish only schedules closing, so the rest of onResp still runs and can start activities
        // from this context.
        finish()
        // Type 5 is the WeChat pay response.
        if (resp != null && (resp.type == 5)) {
            Log.e("wxpay", "wechat response err = ${resp.errCode}..")
            // In the WeChat SDK, errCode 0 means success. Every other code, a user cancel
            // included, takes the failure branch.
            if (resp.errCode == 0) {
                navigateAfterPay()
            } else {
                // On failure, only a DigitalDetailsActivity screen leads to opening order details
                // with the cached key. The failure is logged in either case, with errStr or "".
                val isDigital = AppContextHolder.getActivity() is DigitalDetailsActivity
                if (isDigital) {
                    OrderDetailsActivity.start(this, GoodsStateHolder.getCachedKey().orEmpty())
                    Log.e("wxpay", "is digital order pay failed.")
                }
                PayLogger.logPayClientFail(
                    GoodsStateHolder.getCachedStatus(),
                    GoodsStateHolder.getCachedKey().orEmpty(),
                    resp.errStr.orEmpty()
                )
            }
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onStart() {
        super.onStart()
        setVisible(true)
    }

    private fun navigateAfterPay() {
        // The first matching screen type decides the navigation. If none matches, no screen opens,
        // but the success log below still runs.
        val activity = AppContextHolder.getActivity()
        if (activity is OrderDetailsActivity) {
            Log.e("wxpay", "is order .")
            PayLogger.logXmgPaySdkResult(Logger.orderId, Logger.goodsId, true)
            OrderDetailsActivity.startWithPayResult(this@WXPayEntryActivity, true)
        } else if (activity is DigitalDetailsActivity) {
            // The digital path passes the cached key and label instead of a result flag.
            OrderDetailsActivity.startWithPayCheck(
                this@WXPayEntryActivity,
                GoodsStateHolder.getCachedKey().orEmpty(),
                GoodsStateHolder.getCachedLabel().orEmpty()
            )
            Log.e("wxpay", "is digital order .")
        } else if (activity is DorveNexActivity) {
            Log.e("wxpay", "is order present .")
            PayLogger.logXmgPaySdkResult(Logger.orderId, Logger.goodsId, true, source = "transfer")
            DorveNexActivity.startWithPayResult(this@WXPayEntryActivity, true)
        }

        PayLogger.logPayClientSuccess(
            GoodsStateHolder.getCachedStatus(),
            GoodsStateHolder.getCachedKey().orEmpty()
        )
    }
}
