/*
 * Opens the rank screen: start puts the caller's tag into a Bundle and launches this activity,
 * whose base class hosts RankFragment.
 */
package com.dallelix.ceres.rank.activity

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.rank.fragment.RankFragment

class RankActivity : BaseActivity(){

    override fun getFragmentClass(): Class<RankFragment> {
        return RankFragment::class.java
    }

    companion object{

        fun start(context: Context,tag: String){
            val bundle = Bundle()
            // RankFragment reads this value back under the same "actionTag" key, so the two keys
            // must stay equal.
            bundle.putString("actionTag",tag)
            ActivityLauncher.start(context,RankActivity::class.java,bundle)
        }
    }

}
