/*
 * Shows the password settings screen. A PasswordSettingsPresenter wraps the layout's settings
 * view, the fragment arguments are loaded into the PasswordSettingsViewModel obtained for the host
 * activity, and each published state is bound to the presenter. No fetch is requested here, and
 * the presenter is told when the view is torn down.
 */
package com.dallelix.ceres.password.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.password.mvp.settings.view.PasswordSettingsView
import com.zallenex.nft.R
import app.password.viewmodel.PasswordSettingsViewModel
import app.password.PasswordSettingsPresenter

class PasswordSettingsFragment : BaseFragment() {
    private lateinit var settingsPresenter: PasswordSettingsPresenter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initContentView()
        observeViewModel()
    }

    private fun initContentView() {
        val view = requireView().findViewById<View>(R.id.layoutPasswordSettings) as PasswordSettingsView
        settingsPresenter = PasswordSettingsPresenter(view)
    }

    private fun observeViewModel() {
        val activity = requireActivity()
        val viewModel = PasswordSettingsViewModel.of(activity)
        // Arguments are null when the fragment was created without a bundle, and that null is
        // passed through unchanged.
        viewModel.loadArguments(arguments)
        viewModel.state.observe(viewLifecycleOwner) {
            settingsPresenter.bindModel(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView. settingsPresenter is assigned only in initView, so this
        // relies on initView having run for this view.
        settingsPresenter.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.fragment_password_settings
}
