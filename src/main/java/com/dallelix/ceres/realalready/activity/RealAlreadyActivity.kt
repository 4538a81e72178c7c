/*
 * Launches the screen that RealAlreadyFragment fills; start passes an empty Bundle because that
 * fragment reads no arguments.
 */
package com.dallelix.ceres.realalready.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.realalready.fragment.RealAlreadyFragment

class RealAlreadyActivity : BaseActivity(){

    override fun getFragmentClass(): Class<RealAlreadyFragment> {
        return RealAlreadyFragment::class.java
    }

    companion object{

        fun start(context: Context){
            val bundle = Bundle()
            ActivityLauncher.start(context,RealAlreadyActivity::class.java,bundle)
        }
    }

}
