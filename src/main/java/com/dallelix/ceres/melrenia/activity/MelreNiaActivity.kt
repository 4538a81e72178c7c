/*
 * Defines the MelreNia activity: start puts a record id into a Bundle and passes it to
 * ActivityLauncher, and getFragmentClass gives MelreNiaFragment to BaseActivity.
 */
package com.dallelix.ceres.melrenia.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.melrenia.fragment.MelreNiaFragment
import app.common.ActivityLauncher

class MelreNiaActivity : BaseActivity() {
    companion object {
        fun start(context: Context, recordId: Int) {
            ActivityLauncher.launch(
                context,
                MelreNiaActivity::class.java,
                Bundle().apply {
                    // The "recordId" key has to match the key the receiving code reads.
                    putInt("recordId", recordId)
                }
            )
        }
    }

    override fun getFragmentClass() = MelreNiaFragment::class.java
}
