/*
 * Declares the system-settings screen: it supplies SettingsFragment to BaseActivity and a start
 * helper that opens the screen with an empty Bundle.
 */
package com.dallelix.ceres.settings.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.settings.fragment.SettingsFragment
import app.common.launch

/**
 * 系统设置Activity
 */
class SettingsActivity : BaseActivity() {

    override fun getFragmentClass(): Class<SettingsFragment> = SettingsFragment::class.java

    companion object {
        fun start(context: Context) {
            context.launch(SettingsActivity::class.java, Bundle())
        }
    }

}
