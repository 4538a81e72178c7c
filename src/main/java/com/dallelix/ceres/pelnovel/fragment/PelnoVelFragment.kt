/*
 * Shows PelnoVel content. On view creation it wraps the viewContent view in a presenter, then
 * observes the view model's live data and asks it for data. Each ItemWrapper is passed to
 * presenter.bind. Views looked up by id are cached for the lifetime of one view hierarchy.
 */
package com.dallelix.ceres.pelnovel.fragment

import android.os.Bundle
import android.view.View
import blindboxpresenter.PelnoVelContentPresenter
import app.pelnovel.viewmodel.PelnoVelViewModel
import app.model2.ItemWrapper
import com.zallenex.nft.R
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.pelnovel.mvp.view.PelnoVelContentView

class PelnoVelFragment: BaseFragment() {

    private lateinit var contentPresenter: PelnoVelContentPresenter
    private fun initContentView() {
        contentPresenter = PelnoVelContentPresenter(
            getCachedView(R.id.viewContent) as PelnoVelContentView
        )
    }

    private fun initViewModel() {
        PelnoVelViewModel.get(requireActivity()).apply {
            // Because viewLifecycleOwner is used, observation ends at onDestroyView, so a
            // recreated view never gets a second, stale observer.
            pelnoVelLiveData.observe(viewLifecycleOwner, this@PelnoVelFragment::observeState)
            fetchData(0)
        }
    }

    private fun observeState(state: ItemWrapper) {
        contentPresenter.bind(state)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_blind_box
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The presenter must exist before observing, because LiveData that already holds a value
        // delivers it during observe, and observeState uses the lateinit presenter.
        initContentView()
        initViewModel()
    }

    private val viewCache = mutableMapOf<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps the next view from being handed views that belong to the
        // destroyed hierarchy.
        clearViewCache()
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    // Finds a view in the fragment's root and caches it until the view is destroyed
    private fun getCachedView(viewId: Int): View? {
        // A miss while the view is null, or an id not found, returns null and stores nothing.
        return viewCache[viewId] ?: view?.findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    companion object
}
