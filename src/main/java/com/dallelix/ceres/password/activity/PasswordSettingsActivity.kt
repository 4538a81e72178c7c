/*
 * Hosts PasswordSettingsFragment, launched with a single boolean extra.
 */
package com.dallelix.ceres.password.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.password.fragment.PasswordSettingsFragment

class PasswordSettingsActivity : BaseActivity() {

    companion object {
        fun start(context: Context, isForSettings: Boolean) {
            val bundle = Bundle()
            // The flag travels under the key isSettingsPassword, and the receiving side must read
            // this exact key to see it.
            bundle.putBoolean("isSettingsPassword", isForSettings)
            ActivityLauncher.startActivity(context, PasswordSettingsActivity::class.java,bundle)
        }
    }

    override fun getFragmentClass() = PasswordSettingsFragment::class.java
}
