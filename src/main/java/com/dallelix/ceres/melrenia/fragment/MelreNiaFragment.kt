/*
 * Sets up a MelreNia screen. initView first builds an NftListPresenter around the layout's
 * viewContent view. It then takes a MelreNiaViewModel from the hosting activity, passes it the
 * fragment arguments, observes its state and asks it to load. Each NftDetailSections value goes to
 * the presenter's render.
 */
package com.dallelix.ceres.melrenia.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaContentView
import com.zallenex.nft.R
import nftmodel.NftDetailSections
import app.melrenia.presenter.NftListPresenter
import nftviewmodel.MelreNiaViewModel

class MelreNiaFragment : BaseFragment() {
    private lateinit var contentPresenter: NftListPresenter

    override fun getLayoutId(): Int = R.layout.fragment_mine_nft

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // This runs first because observeUiState reads the lateinit contentPresenter.
        bindContentView()
        initViewModel()
    }

    private fun bindContentView() {
        contentPresenter = NftListPresenter(
            requireView().findViewById<View>(R.id.viewContent) as MelreNiaContentView
        )
    }

    private fun initViewModel() {
        MelreNiaViewModel.from(requireActivity()).apply {
            initArguments(arguments)
            state.observe(viewLifecycleOwner) { observeUiState(it) }
            loadData()
        }
    }

    private fun observeUiState(state: NftDetailSections) {
        contentPresenter.render(state)
    }

    companion object
}
