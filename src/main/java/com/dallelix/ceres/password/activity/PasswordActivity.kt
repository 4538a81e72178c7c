/*
 * Hosts PasswordFragment; start launches it with an empty Bundle, so this entry point passes no
 * extras to the fragment.
 */
package com.dallelix.ceres.password.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.password.fragment.PasswordFragment

class PasswordActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            ActivityLauncher.startActivity(context, PasswordActivity::class.java,Bundle())
        }
    }

    override fun getFragmentClass() = PasswordFragment::class.java

}
