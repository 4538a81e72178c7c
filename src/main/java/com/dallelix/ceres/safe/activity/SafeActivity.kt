/*
 * Declares the account-security screen: it hands SafeFragment to BaseActivity through
 * getFragmentClass and offers start to open the screen.
 */
package com.dallelix.ceres.safe.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.safe.fragment.SafeFragment
import app.common.launch

/**
 * 账户安全Activity
 */
class SafeActivity : BaseActivity() {

    override fun getFragmentClass(): Class<SafeFragment> = SafeFragment::class.java

    companion object {
        fun start(context: Context) {
            // No arguments are passed, because SafeFragment reads its state from SafeViewModel
            // instead.
            context.launch(SafeActivity::class.java, Bundle())
        }
    }

}
