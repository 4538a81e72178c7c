/*
 * Hosts PresentListFragment and starts it through ActivityLauncher with an empty Bundle, as the
 * fragment reads no arguments. DorveNexFragment calls start on back press.
 */
package com.dallelix.ceres.presentlist.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.presentlist.fragment.PresentListFragment

class PresentListActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            ActivityLauncher.launch(context, PresentListActivity::class.java, Bundle())
        }
    }

    override fun getFragmentClass(): Class<PresentListFragment> {
        return PresentListFragment::class.java
    }
}
