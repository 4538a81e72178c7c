/*
 * Opens the blockchain screen through ActivityLauncher and names BlockchainFragment as the page it
 * hosts, passing the chosen blockchain in a bundle.
 */
package com.dallelix.ceres.blockchain.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.blockchain.fragment.BlockchainFragment
import app.common.ActivityLauncher

class BlockchainActivity : BaseActivity() {

    companion object {

        fun start(context: Context, blockchain: String) {
            val bundle = Bundle().apply {
                // BlockchainFragment reads this same "blockchain" key from its arguments; if the
                // keys differ, the model gets null.
                putString("blockchain", blockchain)
            }
            ActivityLauncher.launch(context, BlockchainActivity::class.java, bundle)
        }
    }

    override fun getFragmentClass(): Class<BlockchainFragment> = BlockchainFragment::class.java
}
