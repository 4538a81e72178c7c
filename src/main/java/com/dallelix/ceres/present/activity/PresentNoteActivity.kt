/*
 * Hosts PresentNoteFragment as its page content. It offers a start helper that launches this
 * activity through ActivityLauncher with the given id in a bundle.
 */
package com.dallelix.ceres.present.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.present.fragment.PresentNoteFragment
import app.common.ActivityLauncher

class PresentNoteActivity : BaseActivity() {

    override fun getFragmentClass(): Class<PresentNoteFragment> = PresentNoteFragment::class.java

    companion object {
        fun start(context: Context, digitalId: Long) {
            val bundle = Bundle().also {
                // The id is stored under the key "digitalId", and any reader of this bundle must
                // use the same key.
                it.putLong("digitalId", digitalId)
            }
            ActivityLauncher.launch(context, PresentNoteActivity::class.java, bundle)
        }
    }
}
