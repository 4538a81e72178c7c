/*
 * Shows the user info screen by handing UserinfoFragment to BaseActivity through getFragmentClass.
 * Launcher.start opens it with ActivityLauncher and an empty Bundle, so the screen takes no
 * extras.
 */
package com.dallelix.ceres.userinfo.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.userinfo.fragment.UserinfoFragment
import app.common.ActivityLauncher

class UserinfoActivity : BaseActivity() {

    override fun getFragmentClass(): Class<UserinfoFragment> {
        return UserinfoFragment::class.java
    }

    companion object Launcher {
        fun start(context: Context) {
            ActivityLauncher.start(context, UserinfoActivity::class.java, Bundle())
        }
    }
}
