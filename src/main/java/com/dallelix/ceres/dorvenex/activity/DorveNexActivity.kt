/*
 * Hosts DorveNexFragment and offers two ActivityLauncher entry points: one puts an order id under
 * "orderId", which the fragment reads when it builds its view model, and one puts a flag under
 * "presentResult", which the fragment checks in onNewIntent.
 */
package com.dallelix.ceres.dorvenex.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.dorvenex.fragment.DorveNexFragment

class DorveNexActivity : BaseActivity() {
    companion object {
        /**
         * The fragment reads this key with getLong, so a launch without it would give an order id
         * of 0.
         */
        fun startWithOrderId(context: Context, orderId: Long) {
            ActivityLauncher.launch(context, DorveNexActivity::class.java, Bundle().apply {
                putLong("orderId", orderId)
            })
        }

        /**
         * DorveNexFragment.onNewIntent reads the key "presentResult". A false value is ignored
         * there.
         */
        fun startWithPayResult(context: Context, payResult: Boolean) {
            ActivityLauncher.launch(context, DorveNexActivity::class.java, Bundle().apply {
                putBoolean("presentResult", payResult)
            })
        }
    }

    override fun getFragmentClass(): Class<DorveNexFragment> {
        return DorveNexFragment::class.java
    }
}
