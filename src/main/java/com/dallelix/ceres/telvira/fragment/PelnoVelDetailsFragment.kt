/*
 * Shows box details in two parts. Presenters wrap the viewContent and viewPelnoVelFooter views.
 * The fragment then hands its arguments to the details view model and observes detailState into
 * the content presenter and openState into the footer presenter. Finally it calls fetchData. View
 * lookups are cached until the view is destroyed.
 */
package com.dallelix.ceres.telvira.fragment

import android.os.Bundle
import android.view.View
import blindboxstate.PelnoVelDetailsFooterState
import blindboxstate.PelnoVelDetailsState
import telvira.PelnoVelDetailsViewModel
import com.zallenex.nft.R
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.telvira.mvp.view.PelnoVelDetailsContentView
import com.dallelix.ceres.telvira.mvp.view.PelnoVelDetailsFooterView
import ui.pelnovel.PelnoVelDetailsPresenter
import ui.pelnovel.PelnoVelFooterPresenter

class PelnoVelDetailsFragment: BaseFragment() {
    private lateinit var contentPresenter: PelnoVelDetailsPresenter
    private lateinit var footerPresenter: PelnoVelFooterPresenter

    private fun initPresenters() {
        contentPresenter = PelnoVelDetailsPresenter(
            getCachedView(R.id.viewContent) as PelnoVelDetailsContentView
        )
        footerPresenter = PelnoVelFooterPresenter(
            getCachedView(R.id.viewPelnoVelFooter) as PelnoVelDetailsFooterView
        )
    }

    private fun initViewModel() {
        PelnoVelDetailsViewModel.of(requireActivity()).apply {
            // Arguments are handed over before fetchData is called. They may be null if none were
            // set.
            readArguments(arguments)
            // Each LiveData feeds its own presenter and is tied to the view lifecycle, so
            // observers stop when the view is destroyed.
            detailState.observe(viewLifecycleOwner, this@PelnoVelDetailsFragment::observeState)
            openState.observe(viewLifecycleOwner, this@PelnoVelDetailsFragment::observeFooterState)
            fetchData()
        }
    }

    private fun observeState(state: PelnoVelDetailsState) {
        contentPresenter.bind(state)
    }

    private fun observeFooterState(state: PelnoVelDetailsFooterState) {
        footerPresenter.bind(state)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_blind_box_details
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Presenters are created first, because observe may deliver a stored state at once into
        // the lateinit presenters.
        initPresenters()
        initViewModel()
    }

    private val viewCache = mutableMapOf<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps lookups from returning views of the destroyed hierarchy after
        // the view is recreated.
        clearViewCache()
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    // Finds a view in the fragment's root and caches it until the view is destroyed
    private fun getCachedView(viewId: Int): View? {
        // A lookup made while the view is null, or for an id that is absent, returns null without
        // caching it.
        return viewCache[viewId] ?: view?.findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    companion object
}
