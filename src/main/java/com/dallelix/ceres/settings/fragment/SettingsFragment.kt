/*
 * Builds the settings page. It wraps the layout's SettingsContentView in a SettingsPresenter and
 * observes SettingsViewModel's upgradeState, rendering each value through the presenter. Then it
 * requests an upgrade check. Because all of this runs from initView, each newly created view
 * starts a fresh check.
 */
package com.dallelix.ceres.settings.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.settings.mvp.view.SettingsContentView
import com.zallenex.nft.R
import app.settings.SettingsPresenter
import settings.viewmodel.SettingsViewModel

/**
 * 设置页面Fragment
 */
class SettingsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_settings

    override fun getPageName(): String = "page_settings"

    lateinit var contentPresenter : SettingsPresenter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Order matters here: the observer uses the lateinit contentPresenter, so the presenter
        // must be assigned before any value can arrive.
        bindContentView()
        observeViewModel()
    }

    fun bindContentView() {
        // This throws if viewContent is absent or is not a SettingsContentView.
        val contentView = requireView().findViewById<View>(R.id.viewContent) as SettingsContentView
        contentPresenter = SettingsPresenter(contentView)
    }

    fun observeViewModel() {
        val vm = SettingsViewModel.get(requireActivity())
        vm.upgradeState.observe(viewLifecycleOwner){ upgradeInfo ->
            contentPresenter.render(upgradeInfo)
        }
        // 触发升级检查
        vm.fetchUpgrade()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
