/*
 * Shows an order list. initView binds a MineOrderContentPresenter to viewContent, then observes
 * orders on a MineOrderViewModel taken from the hosting activity and keeps that view model. Each
 * OrderListState goes to the presenter's render, and fetching happens in onResume.
 */
package com.dallelix.ceres.order2.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.order2.mvp.view.MineOrderContentView
import com.zallenex.nft.R
import v7.OrderListState
import app.mineorder.MineOrderContentPresenter
import app.order.mine.MineOrderViewModel

class MineOrderFragment : BaseFragment() {
    private lateinit var contentPresenter: MineOrderContentPresenter
    private lateinit var viewModel: MineOrderViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_order
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        bindContentView()
        initViewModel()
    }

    private fun bindContentView() {
        contentPresenter = MineOrderContentPresenter(
            requireView().findViewById<View>(R.id.viewContent) as MineOrderContentView
        )
    }

    private fun initViewModel() {
        MineOrderViewModel.from(requireActivity()).apply {
            orders.observe(viewLifecycleOwner) { observeUiState(it) }
        }.let {
            viewModel = it
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after initView on every resume, so the list is fetched again each time the
        // screen returns.
        viewModel.fetchData(0)
    }

    private fun observeUiState(state: OrderListState) {
        contentPresenter.render(state)
    }

    override fun getPageName(): String {
        return "page_order_list"
    }

    companion object
}
