/*
 * Shows one order's details. On view creation it wraps the layout's OrderDetailsContentView in a
 * presenter, obtains the view model with the activity as owner, hands it the arguments, observes
 * it and triggers a refresh. Loaded orders flow from detailState into the presenter's bind, and
 * any close emission finishes the activity. A new intent with orderPayResult true makes the view
 * model fetch the pay result.
 */
package com.dallelix.ceres.orderdetails.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.dorvenex.model.DorveNexModel
import order.details.OrderDetailsPresenter
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.orderdetails.mvp.view.OrderDetailsContentView
import com.zallenex.nft.R
import orderdetails.OrderDetailsViewModel
import v5.orFalse

class OrderDetailsFragment : BaseFragment() {

    companion object {}

    /**
     * Reading either lateinit field before initView has run throws.
     */
    lateinit var contentPresenter: OrderDetailsPresenter
    lateinit var viewModel: OrderDetailsViewModel
    override fun getPageName(): String {
        return "page_order_details"
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        Log.e("dev", "on order fragment inflate.")
        // The presenter is built first because an observer may deliver right away, and
        // onOrderLoaded needs contentPresenter.
        initContentPresenter()
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the presenter together with the view that it wraps.
        contentPresenter.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // orFalse turns a null intent into false, so only an explicit true triggers a fetch.
        val payResult: Boolean = intent?.getBooleanExtra("orderPayResult", false).orFalse()
        Log.e("dev", "payResult = $payResult .")
        if (payResult) {
            viewModel.fetchPayResult()
        }
    }

    private fun initContentPresenter() {
        val layoutOrderDetails =
            view?.findViewById<View>(R.id.layoutOrderDetails) as OrderDetailsContentView
        contentPresenter = OrderDetailsPresenter(layoutOrderDetails)
    }

    private fun initViewModel() {
        val owner = requireActivity()
        viewModel = OrderDetailsViewModel.obtain(owner)
        viewModel.readArguments(arguments)

        // Binding to viewLifecycleOwner drops both observers when the view is destroyed, before
        // onDestroyView releases the presenter.
        viewModel.detailState.observe(viewLifecycleOwner, this::onOrderLoaded)
        viewModel.closeEvent.observe(viewLifecycleOwner, this::onCloseEvent)

        viewModel.refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_details
    }

    private fun onOrderLoaded(order: DorveNexModel) {
        contentPresenter.bind(order)
    }

    private fun onCloseEvent(closed: Boolean?) {
        // Finishes the host activity on every emission, without inspecting closed.
        finishActivity()
    }

}
