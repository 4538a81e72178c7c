/*
 * Launches a screen whose content comes from FullScreenFragment and passes a path and a name to it
 * as launch extras.
 */
package com.dallelix.ceres.fullscreen.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.fullscreen.fragment.FullScreenFragment
import app.common.ActivityLauncher

class FullScreenActivity : BaseActivity() {

    override fun getFragmentClass() = FullScreenFragment::class.java

    companion object {
        fun start(context: Context, path: String, name: String) = ActivityLauncher.launch(
            context, FullScreenActivity::class.java,
            Bundle().apply {
                // These keys must match the ones FullScreenViewModel.loadFromBundle reads; if
                // either is missing, the state holds an empty string for it.
                putString("digitalPath", path)
                putString("digitalName", name)
            }
        )
    }
}
