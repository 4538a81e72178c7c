/*
 * The splash entry screen, which supplies SplashFragment through getFragmentClass; the startup
 * flow lives in that fragment.
 */
package com.dallelix.ceres.splash.activity

import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.splash.fragment.SplashFragment

class SplashActivity : BaseActivity() {

    override fun getFragmentClass(): Class<SplashFragment> = SplashFragment::class.java
}
