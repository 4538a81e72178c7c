/*
 * Shows a record's details by having initView build content and bottom presenters around views
 * from the layout, then obtain the view model, pass it the arguments, route its detail and
 * hasAddressState LiveData to the presenters, and ask it to fetch. Views are cached by id until
 * onDestroyView, and the view model observes the fragment lifecycle until onDestroy.
 */
package com.dallelix.ceres.melbelor.fragment

import android.os.Bundle
import android.view.View
import app.melbelor.details.DigitalDetailsBottomPresenter
import app.melbelor.details.DigitalDetailsContentPresenter
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsBottomView
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsContentView
import com.dallelix.ceres.melbelor.viewmodel.MelbeLorDetailsViewModel
import com.zallenex.nft.R

class MelbeLorDetailsFragment : BaseFragment() {

    /**
     * Maps view ids to views already looked up, and is emptied in onDestroyView so no view from a
     * destroyed hierarchy is returned.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private lateinit var viewModel: MelbeLorDetailsViewModel
    private lateinit var contentPresenter: DigitalDetailsContentPresenter
    private lateinit var bottomPresenter: DigitalDetailsBottomPresenter

    companion object {}

    override fun getPageName(): String? {
        return "page_mine_digital_details"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_digital_details
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The presenters are set up first because the observer lambdas read these lateinit fields
        // and would throw if they ran before the fields were set.
        initPresenters()
        initViewModel()
    }

    private fun initPresenters() {
        val contentView = findCachedView(R.id.viewContent) as MelbeLorDetailsContentView
        contentPresenter = DigitalDetailsContentPresenter(contentView)
        val bottomView = findCachedView(R.id.layoutBottom) as MelbeLorDetailsBottomView
        bottomPresenter = DigitalDetailsBottomPresenter(bottomView)
    }

    private fun initViewModel() {
        viewModel = MelbeLorDetailsViewModel.obtain(requireActivity())
        lifecycle.addObserver(viewModel)
        // The arguments reach the view model before fetchData is called at the end.
        viewModel.readArguments(arguments)

        // Both subscriptions are bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed even while the fragment lives on.
        viewModel.detail.observe(viewLifecycleOwner) { contentPresenter.bind(it) }
        viewModel.hasAddressState.observe(viewLifecycleOwner) { bottomPresenter.bind(it) }

        viewModel.fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    // Looks the view up once and caches it; nothing is cached while it cannot be found.
    private fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }
}
