/*
 * Hosts ReceiptAddressFragment. BaseActivity creates it on first creation and gives it the intent
 * extras as arguments.
 */
package com.dallelix.ceres.address.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.address.fragment.ReceiptAddressFragment
import com.dallelix.ceres.architecture.activity.BaseActivity

/** Enter or edit my receipt (shipping) address. */
class ReceiptAddressActivity : BaseActivity() {

    override fun getFragmentClass(): Class<ReceiptAddressFragment> = ReceiptAddressFragment::class.java

    companion object {
        fun start(context: Context) {
            ActivityLauncher.launch(context, ReceiptAddressActivity::class.java, Bundle())
        }
    }
}
