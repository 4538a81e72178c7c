/*
 * Builds the blockchain page: initView finds the content view, wraps it in a
 * BlockchainAddressPresenter, and binds a model built from the "blockchain" argument.
 */
package com.dallelix.ceres.blockchain.fragment

import android.os.Bundle
import android.view.View
import blockchainmodel.BlockchainModel
import app.blockchain.BlockchainAddressPresenter
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.blockchain.mvp.view.BlockchainContentView
import com.zallenex.nft.R

class BlockchainFragment : BaseFragment() {

    companion object {}

    override fun getPageName(): String  = "page_blockchain"

    override fun getLayoutId(): Int = R.layout.fragment_blockchain

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initContentView()
    }

    fun initContentView() {
        // The cast throws if the layout's viewContent is not a BlockchainContentView.
        val contentView: BlockchainContentView = requireView().findViewById<View>(R.id.viewContent) as BlockchainContentView
        val presenter = BlockchainAddressPresenter(contentView)
        // A missing arguments bundle or key gives the model null.
        val model = BlockchainModel(arguments?.getString("blockchain"))
        presenter.bindModel(model)
    }
}
