/*
 * Hosts OrderDetailsFragment and offers three launch helpers, each putting a different set of
 * extras into a Bundle before passing it to ActivityLauncher.
 */
package com.dallelix.ceres.orderdetails.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.orderdetails.fragment.OrderDetailsFragment

class OrderDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Carries only orderId, with no pay flags.
         */
        fun start(context: Context, orderId: String) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            ActivityLauncher.startActivity(context, OrderDetailsActivity::class.java,bundle)
        }

        /**
         * Carries only orderPayResult and no orderId; OrderDetailsFragment.onNewIntent reads this
         * same key and fetches the pay result when it is true.
         */
        fun startWithPayResult(context: Context, payResult: Boolean) {
            val bundle = Bundle()
            bundle.putBoolean("orderPayResult", payResult)
            ActivityLauncher.startActivity(context, OrderDetailsActivity::class.java,bundle)
        }

        /**
         * Sends both ids and sets checkPay to true; the key strings must match the receiving side
         * exactly, or the extras are silently missed.
         */
        fun startWithPayCheck(context: Context, orderId: String, payId: String) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putString("payId", payId)
            bundle.putBoolean("checkPay", true)
            ActivityLauncher.startActivity(context, OrderDetailsActivity::class.java,bundle)
        }
    }

    /**
     * Reports OrderDetailsFragment to BaseActivity as this screen's fragment class.
     */
    override fun getFragmentClass() = OrderDetailsFragment::class.java
}
