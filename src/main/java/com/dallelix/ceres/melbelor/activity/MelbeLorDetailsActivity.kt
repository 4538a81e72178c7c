/*
 * Hosts MelbeLorDetailsFragment through BaseActivity, and its companion start opens it with the
 * record id in a Bundle passed to ActivityLauncher.
 */
package com.dallelix.ceres.melbelor.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.melbelor.fragment.MelbeLorDetailsFragment

class MelbeLorDetailsActivity : BaseActivity() {
    companion object {
        fun start(context: Context, recordId: Int) {
            // The id is stored under the key "recordId", so any reader must use that same key with
            // getInt.
            ActivityLauncher.launch(context, MelbeLorDetailsActivity::class.java, Bundle().apply { putInt("recordId", recordId) })
        }
    }

    /**
     * Names the fragment class it gives BaseActivity.
     */
    override fun getFragmentClass(): Class<MelbeLorDetailsFragment> {
        return MelbeLorDetailsFragment::class.java
    }
}
