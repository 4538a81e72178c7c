/*
 * Shows the full-screen content. When the view is created, it wraps the layout's content view in a
 * presenter, then gets the activity-scoped view model, feeds it the launch arguments and passes
 * each state it emits to the presenter. initPresenter must run before initViewModel, because the
 * state observer calls contentPresenter.
 */
package com.dallelix.ceres.fullscreen.fragment

import android.os.Bundle
import android.view.View
import com.zallenex.nft.R.id.viewContent
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.fullscreen.mvp.view.FullScreenContentView
import com.dallelix.ceres.fullscreen.viewmodel.FullScreenViewModel
import com.zallenex.nft.R
import model.FullScreenState
import app.fullscreen.FullScreenDigitalNamePresenter

class FullScreenFragment : BaseFragment() {

    companion object

    /**
     * Views already looked up, keyed by id. The cache is cleared in onDestroyView so it holds
     * nothing from a destroyed view tree.
     */
    private val views = mutableMapOf<Int, View>()

    private lateinit var contentPresenter: FullScreenDigitalNamePresenter

    private lateinit var viewModel: FullScreenViewModel

    private val pageTag = "fullscreen"

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initPresenter()
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.fragment_full_screen

    override fun getPageName(): String = pageTag

    // Looks up a view in the fragment's root view and caches it until the view is destroyed.
    private fun findViewById(id: Int): View? {
        var found = views[id]
        if (found == null) {
            // Returns null without caching when there is no root view or the id is not found, so a
            // later call tries again.
            found = view?.findViewById<View>(id) ?: return null
            views[id] = found
        }
        return found
    }

    private fun initPresenter() {
        contentPresenter = FullScreenDigitalNamePresenter(
            findViewById(viewContent) as FullScreenContentView
        )
    }

    private fun initViewModel() {
        viewModel = FullScreenViewModel.create(requireActivity()).apply {
            // Because the view model observes the fragment's lifecycle, its onDestroy can publish
            // the finishing state when this fragment is destroyed.
            lifecycle.addObserver(this)
            loadFromBundle(arguments)
            state.observe(viewLifecycleOwner) { onContentChanged(it) }
        }
    }

    private fun onContentChanged(state: FullScreenState) {
        contentPresenter.bindModel(state)
    }
}
