/*
 * Shows a present note page. A PresentNotePresenter wraps the layout's content view. The
 * PresentNoteViewModel, obtained from its Factory for the host activity, first loads the fragment
 * arguments. Each state it publishes is then bound to the presenter, and fetchData is called last.
 */
package com.dallelix.ceres.present.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.present.mvp.view.PresentNoteContentView
import com.zallenex.nft.R
import present.note.presenter.PresentNotePresenter
import present.note.viewmodel.PresentNoteViewModel

class PresentNoteFragment : BaseFragment() {
    /**
     * Fixed page name reported through BaseFragment for this screen.
     */
    override fun getPageName(): String = "page_present"

    private lateinit var contentPresenter: PresentNotePresenter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initContentView()
        observeViewModel()
    }

    private fun initContentView() {
        val view = requireView().findViewById<View>(R.id.viewContent) as PresentNoteContentView
        contentPresenter = PresentNotePresenter(view)
    }

    private fun observeViewModel() {
        val activity = requireActivity()
        val viewModel = PresentNoteViewModel.Factory.of(activity)
        // Arguments are loaded before fetchData is called, so anything fetchData builds can draw
        // on values passed in the bundle.
        viewModel.loadArguments(arguments)
        viewModel.state.observe(viewLifecycleOwner) {
            contentPresenter.bindModel(it)
        }
        viewModel.fetchData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_present_note

    companion object
}
