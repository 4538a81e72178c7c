/*
 * Builds the account-security page. After layout inflation it wraps the layout's SafeContentView
 * in an AccountSafePresenter, then passes each state from SafeViewModel's resultLiveData to that
 * presenter while the view lifecycle is active.
 */
package com.dallelix.ceres.safe.fragment

import app.accountsafe.AccountSafePresenter
import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.safe.mvp.view.SafeContentView
import com.zallenex.nft.R
import safe.SafeViewModel

class SafeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_safe

    lateinit var contentPresenter : AccountSafePresenter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // This must run before observeViewModel, because the observer reads the lateinit
        // contentPresenter and reading it before assignment throws.
        bindContentView()
        observeViewModel()
    }

    fun bindContentView() {
        // The cast throws if viewContent is missing from fragment_safe or is not a
        // SafeContentView.
        val contentView = requireView().findViewById<View>(R.id.viewContent) as SafeContentView
        contentPresenter = AccountSafePresenter(contentView)
    }

    fun observeViewModel() {
        val vm : SafeViewModel = SafeViewModel.obtain(requireActivity())
        // With viewLifecycleOwner, delivery stops when the view is destroyed, and each new view
        // registers its own observer in initView.
        vm.resultLiveData.observe(viewLifecycleOwner){ state ->
            contentPresenter.render(state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
