/*
 * Hosts DigitalDetailsFragment through BaseActivity's fragment-class hook and offers a start
 * helper that passes the item id.
 */
package com.dallelix.ceres.digitaldetails.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.digitaldetails.fragment.DigitalDetailsFragment

class DigitalDetailsActivity : BaseActivity() {

    override fun getFragmentClass(): Class<out BaseFragment> {
        return DigitalDetailsFragment::class.java
    }

    companion object {
        fun start(context: Context, digitalId: Int) {
            val bundle = Bundle()
            // Stored under the key "digitalId", which the receiving side must read with the same
            // key.
            bundle.putInt("digitalId", digitalId)
            ActivityLauncher.launch(context, DigitalDetailsActivity::class.java, bundle)
        }
    }
}
