/*
 * Opens the invite list screen. The activity hosts InviteListFragment, and start packs the
 * caller's tag into a Bundle that goes to ActivityLauncher.
 */
package com.dallelix.ceres.invite.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.invite.fragment.InviteListFragment
import app.common.ActivityLauncher

class InviteListActivity : BaseActivity() {
    override fun getFragmentClass() = InviteListFragment::class.java

    companion object {
        fun start(context: Context, tag: String) {
            val bundle = Bundle()
            // The key has to match the one InviteListViewModel.parseArguments reads; otherwise the
            // tag reads as empty.
            bundle.putString("actionTag", tag)
            ActivityLauncher.launch(context, InviteListActivity::class.java, bundle)
        }
    }
}
