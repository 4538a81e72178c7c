/*
 * Launches a BaseActivity that hosts PelnoVelFragment, whose class it supplies through
 * getFragmentClass.
 */
package com.dallelix.ceres.pelnovel.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.pelnovel.fragment.PelnoVelFragment

class PelnoVelActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            // The Bundle is empty, since the hosted fragment reads no arguments.
            ActivityLauncher.start(context, PelnoVelActivity::class.java, Bundle())
        }
    }

    override fun getFragmentClass(): Class<PelnoVelFragment> {
        return PelnoVelFragment::class.java
    }
}
