/*
 * Shows the present list. initView creates the content presenter, then takes the activity's
 * PresentListViewModel, observes its presents and fetches data, so each PresentListState is bound
 * to the presenter. Every new intent, such as a fresh start of PresentListActivity, runs fetchData
 * again to reload the list.
 */
package com.dallelix.ceres.presentlist.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.presentlist.mvp.view.PresentListContentView
import com.zallenex.nft.R
import app.presentlist.PresentListContentPresenter
import app.presentlist2.PresentListViewModel
import v8.PresentListState

class PresentListFragment : BaseFragment() {
    private lateinit var viewModel: PresentListViewModel

    private lateinit var contentPresenter: PresentListContentPresenter

    override fun getLayoutId(): Int = R.layout.fragment_present_list

    override fun initView(view: View, savedInstanceState: Bundle?) {
        Log.e("dev", "on present list .")
        // The presenter must exist before initViewModel registers the observer that binds state to
        // it.
        initContentView()
        initViewModel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("dev", "on present list new intent .")
        // Reloads regardless of the intent's contents.
        viewModel.fetchData()
    }

    private fun initContentView() {
        // The cast throws if R.id.viewContent is absent or is not a PresentListContentView.
        contentPresenter = PresentListContentPresenter(view?.findViewById<View>(R.id.viewContent) as PresentListContentView)
    }

    private fun initViewModel() {
        val presentListViewModel = PresentListViewModel.from(requireActivity())
        presentListViewModel.presents.observe(viewLifecycleOwner) {
            handleListState(it)
        }
        presentListViewModel.fetchData()

        viewModel = presentListViewModel
    }

    private fun handleListState(state: PresentListState) {
        contentPresenter.bindModel(state)
    }

}
