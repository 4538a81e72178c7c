/*
 * Binds the address LiveData of the Activity's AddressViewModel into ReceiptAddressPresenter,
 * closes the screen once a save is reported, and then asks for the address.
 */
package com.dallelix.ceres.address.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.address.mvp.view.ReceiptAddressContentView
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.zallenex.nft.R
import receipt.address.ReceiptAddressPresenter
import u4.AddressViewModel

class ReceiptAddressFragment : BaseFragment() {

    private lateinit var contentPresenter: ReceiptAddressPresenter

    override fun getLayoutId(): Int = R.layout.fragment_receipt_address

    override fun initView(view: View, savedInstanceState: Bundle?) {
        contentPresenter = ReceiptAddressPresenter(view.findViewById<View>(R.id.viewContent) as ReceiptAddressContentView)
        val viewModel = AddressViewModel.from(requireActivity())
        // Observers use viewLifecycleOwner, so they stop when the fragment's view is destroyed.
        viewModel.address.observe(viewLifecycleOwner) { contentPresenter.bind(it) }
        // A saved address closes the screen.
        viewModel.saved.observe(viewLifecycleOwner) { finishActivity() }
        // Called after both observers are set, so the fetched address reaches the presenter.
        viewModel.fetchAddress()
    }
}
