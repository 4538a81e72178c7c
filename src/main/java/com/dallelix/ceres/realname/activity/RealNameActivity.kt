/*
 * Opens the real-name verification screen: start launches this activity with an empty Bundle, and
 * the base class hosts RealNameFragment.
 */
package com.dallelix.ceres.realname.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.realname.fragment.RealNameFragment

class RealNameActivity : BaseActivity(){

    override fun getFragmentClass(): Class<RealNameFragment> {
        return RealNameFragment::class.java
    }

    companion object{

        fun start(context: Context){
            ActivityLauncher.start(context,RealNameActivity::class.java,Bundle())
        }
    }

}
