/*
 * Shows a digital item's details by linking a view model to two presenters, one for the detail
 * layout and one for the frame layout. The presenters are created before the LiveData
 * subscriptions, so every update to details or payState finds a presenter ready. The view model
 * also observes the fragment lifecycle and reads the arguments. It refetches on each resume and
 * after a result with request code 100.
 */
package com.dallelix.ceres.digitaldetails.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.qualania2.QualaNiaContentPresenter
import app.qualania2.QualaNiaFramePresenter
import app.util.AppContextHolder
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.digitaldetails.mvp.content.view.QualaNiaContentView
import com.dallelix.ceres.digitaldetails.mvp.content.view.QualaNiaFrameView
import com.dallelix.ceres.digitaldetails.viewmodel.DigitalDetailsViewModel
import com.zallenex.nft.R

class DigitalDetailsFragment : BaseFragment() {

    override fun getPageName() = "page_digital_details"

    lateinit var viewModel: DigitalDetailsViewModel

    lateinit var contentPresenter: QualaNiaContentPresenter
    lateinit var framePresenter: QualaNiaFramePresenter

    /**
     * Caches views by id from the fragment view; it is cleared in onDestroyView so that a
     * recreated view is looked up afresh.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_digital_detail
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initContentPresenter()
        bindViewModel()
    }

    private fun initContentPresenter() {
        // These casts throw if an id is missing from the layout or holds another view type,
        // because findCachedView returns null when nothing is found.
        contentPresenter = QualaNiaContentPresenter(findCachedView(R.id.layoutDetail) as QualaNiaContentView)
        framePresenter = QualaNiaFramePresenter(findCachedView(R.id.layoutFrame) as QualaNiaFrameView)
    }

    private fun bindViewModel() {
        val activity = requireActivity()
        viewModel = DigitalDetailsViewModel.obtain(activity)
        lifecycle.addObserver(viewModel)
        viewModel.readArguments(arguments)
        // Observers are tied to viewLifecycleOwner, so they stop with the view rather than with
        // the fragment.
        viewModel.details.observe(viewLifecycleOwner) { contentPresenter.bind(it) }
        viewModel.payState.observe(viewLifecycleOwner) { framePresenter.bind(it) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("DigitalDetails", "digital on new intent .")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the addObserver call in bindViewModel.
        lifecycle.removeObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchData()
        activity?.let {
            AppContextHolder.setActivity(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("DigitalDetails", "requestCode = $requestCode .")
        if (requestCode == 100) {
            viewModel.fetchData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun handleBackPressed(): Boolean {
        // The frame presenter is told about the back press, but the result still comes from the
        // base class.
        framePresenter.onBackPressed()
        return super.handleBackPressed()
    }

    companion object

    private fun clearViewCache() {
        viewCache.clear()
    }

    private fun findCachedView(viewId: Int): View? {
        // On a cache miss it searches the current view and stores only non-null results, so an
        // absent id is searched again on every call.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId).apply {
            if (this != null) {
                viewCache[viewId] = this
            }
        }
    }
}
