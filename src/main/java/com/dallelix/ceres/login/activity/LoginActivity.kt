/*
 * Hosts the login screen: start opens this activity through ActivityLauncher, and getFragmentClass
 * names LoginFragment as the fragment the base activity shows.
 */
package com.dallelix.ceres.login.activity

import android.content.Context
import androidx.fragment.app.Fragment
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.login.fragment.LoginFragment
import app.common.ActivityLauncher

class LoginActivity : BaseActivity() {

  companion object {

    fun start(context: Context) {
      ActivityLauncher.launch(context, LoginActivity::class.java)
    }
  }

  override fun getFragmentClass(): Class<out Fragment> = LoginFragment::class.java

}
