/*
 * Launches a BaseActivity that hosts PelnoVelDetailsFragment, passing the box id in the launch
 * Bundle.
 */
package com.dallelix.ceres.telvira.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.telvira.fragment.PelnoVelDetailsFragment

class PelnoVelDetailsActivity : BaseActivity() {
    companion object {
        fun start(context: Context, boxId: Int) = ActivityLauncher.start(
            context,
            PelnoVelDetailsActivity::class.java,
            Bundle().also {
                // The id is stored as an Int under "boxId", so any reader must use that exact key
                // and getInt.
                it.putInt("boxId", boxId)
            }
        )
    }

    override fun getFragmentClass(): Class<PelnoVelDetailsFragment> {
        return PelnoVelDetailsFragment::class.java
    }
}
