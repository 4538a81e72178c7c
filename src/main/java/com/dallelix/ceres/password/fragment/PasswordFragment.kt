/*
 * Shows the password content screen. A PasswordContentPresenter wraps the layout's content view.
 * It observes the state of the PasswordViewModel obtained for the host activity, and then that
 * view model is asked to fetch data.
 */
package com.dallelix.ceres.password.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.password.mvp.init.view.PasswordContentView
import com.zallenex.nft.R
import contentpresenter.PasswordContentPresenter
import app.password.viewmodel.PasswordViewModel

class PasswordFragment : BaseFragment() {
    private lateinit var contentPresenter: PasswordContentPresenter

    /**
     * The presenter must be created first, because the observer calls contentPresenter.bindModel
     * and reading an unset lateinit field throws.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initContentView()
        observeViewModel()
    }

    private fun initContentView() {
        val view = requireView().findViewById<View>(R.id.viewContent) as PasswordContentView
        contentPresenter = PasswordContentPresenter(view)
    }

    private fun observeViewModel() {
        val activity = requireActivity()
        val viewModel = PasswordViewModel.of(activity)
        // Updates are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
        // recreated view subscribes again.
        viewModel.state.observe(viewLifecycleOwner) {
            contentPresenter.bindModel(it)
        }
        viewModel.fetchData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_password

    companion object
}
