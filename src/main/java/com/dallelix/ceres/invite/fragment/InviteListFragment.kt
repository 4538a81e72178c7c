/*
 * Connects the invite list layout to its presenter and to an activity-scoped InviteListViewModel.
 * Each uiState value is forwarded to the presenter's render. initView binds the presenter first
 * because the uiState observer calls contentPresenter, which is lateinit. The view model then
 * reads the fragment arguments, starts observing and fetches data.
 */
package com.dallelix.ceres.invite.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.invite.mvp.view.InviteListContentView
import com.dallelix.ceres.invite.viewmodel.InviteListViewModel
import com.zallenex.nft.R
import app.invite.presenter.InviteListPresenter

class InviteListFragment : BaseFragment() {

    lateinit var contentPresenter: InviteListPresenter
    lateinit var viewModel: InviteListViewModel

    override fun getLayoutId(): Int = R.layout.fragment_invite_list

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this fragment because it is scoped to the activity, so it is
        // detached from this fragment's lifecycle here.
        lifecycle.removeObserver(viewModel)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        bindContentView()
        bindViewModel()
    }

    fun bindContentView() {
        // The cast requires the viewContent element to be an InviteListContentView; any other type
        // throws ClassCastException.
        val contentView = requireView().findViewById<View>(R.id.viewContent) as InviteListContentView
        contentPresenter = InviteListPresenter(contentView)
    }

    fun bindViewModel() {
        viewModel = InviteListViewModel.get(requireActivity())
        lifecycle.addObserver(viewModel)
        viewModel.parseArguments(arguments)
        viewModel.uiState.let { state ->
            state.observe(viewLifecycleOwner) {
                contentPresenter.render(it)
            }
        }
        // Runs after parseArguments so that the request uses the new tag and starts again from
        // page 1.
        viewModel.fetchData()
    }

    companion object
}
