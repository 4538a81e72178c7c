/*
 * Shows one present order and moves on to its result. initView builds the content presenter, then
 * takes the activity's PresentOrderViewModel, sets its orderId from the arguments, observes its
 * order and fetches it, so each SettingsModel reaches the presenter. A later intent with a true
 * "presentResult" asks the view model for the pay result and swaps in PresentResultFragment in its
 * callback. Back press leaves for the present list.
 */
package com.dallelix.ceres.dorvenex.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.model.SettingsModel
import app.dorvenex.presenter.DorveNexContentPresenter
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.present.fragment.PresentResultFragment
import com.dallelix.ceres.presentlist.activity.PresentListActivity
import com.dallelix.ceres.dorvenex.mvp.view.DorveNexContentView
import com.zallenex.nft.R
import orderviewmodel.PresentOrderViewModel
import v5.orFalse

class DorveNexFragment : BaseFragment() {
    private lateinit var viewModel: PresentOrderViewModel

    private lateinit var contentPresenter: DorveNexContentPresenter

    override fun getLayoutId(): Int = R.layout.fragment_present_order

    override fun initView(view: View, savedInstanceState: Bundle?) {
        Log.e("dev", "on present order fragment inflate.")
        // The presenter is made first because the observer registered in initViewModel calls
        // bindModel on it.
        initContentView()
        initViewModel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // orFalse turns the null from a null intent into false, so only an explicit true extra
        // goes on.
        val payResult = intent?.getBooleanExtra("presentResult", false).orFalse()
        Log.e("dev", "pay result = $payResult.")
        if (payResult) {
            // Once the server says the transfer is done, the gift's result page takes the order's place.
            viewModel.onPayResult { (requireActivity() as BaseActivity).showFragment(PresentResultFragment()) }
        }
    }

    private fun initContentView() {
        // The cast throws if R.id.viewContent is absent or is not a DorveNexContentView.
        contentPresenter = DorveNexContentPresenter(view?.findViewById<View>(R.id.viewContent) as DorveNexContentView)
    }

    private fun initViewModel() {
        val dorveNexViewModel = PresentOrderViewModel.from(requireActivity())
        // orderId is set before fetchOrder is called below.
        dorveNexViewModel.orderId = requireArguments().getLong("orderId")
        dorveNexViewModel.order.observe(viewLifecycleOwner) {
            handleOrderState(it)
        }
        dorveNexViewModel.fetchOrder()

        viewModel = dorveNexViewModel
    }

    private fun handleOrderState(state: SettingsModel) {
        contentPresenter.bindModel(state)
    }

    /**
     * Closes this order screen and opens the present list in its place; returning true marks the
     * back press as handled.
     */
    override fun handleBackPressed(): Boolean {
        finishActivity()
        PresentListActivity.start(requireContext())
        return true
    }

}
