/*
 * Shows the home page with a content area and a login area, each driven by its own presenter fed
 * from the activity-scoped MainViewModel. initView builds both presenters and then sets up the
 * view model. Later lifecycle callbacks ask the view model to show the not-logged-in state, the
 * login dialog and the logout prompt again.
 */
package com.dallelix.ceres.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.main.mvp.main.view.MainContentView
import com.dallelix.ceres.main.mvp.main.view.MainLoginView
import com.umeng.analytics.MobclickAgent
import com.zallenex.nft.R
import app.upgrade.FilterOptions
import app.upgrade.UpgradeState
import app.main.MainContentPresenter
import app.main.MainLoginPresenter
import app.main.viewmodel.MainViewModel

class MainFragment : BaseFragment() {

  override fun getLayoutId(): Int = R.layout.fragment_main

  override fun getPageName(): String = "page_home"

  private lateinit var contentPresenter: MainContentPresenter

  private lateinit var loginPresenter: MainLoginPresenter

  private lateinit var viewModel: MainViewModel

  /**
   * viewModel is lateinit, so this relies on initView having run before onStart.
   */
  override fun onStart() {
    super.onStart()

    viewModel.showNotLoggedIn()
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    initViews()
    initViewModel()
  }

  private fun initViews() {
    contentPresenter = MainContentPresenter(requireView().findViewById<MainContentView>(R.id.layoutMain))

    loginPresenter = MainLoginPresenter(requireView().findViewById<MainLoginView>(R.id.layoutLogin))
  }

  private fun initViewModel() {
    // The token refresh is requested before the data and notice fetches, and the state observer is
    // attached before fetchData.
    viewModel = MainViewModel.getInstance(requireActivity()).apply {
      refreshToken()
      state.observe(viewLifecycleOwner, this@MainFragment::onContentState)
      fetchData()
      fetchNotice()
      loginDialog.observe(viewLifecycleOwner, this@MainFragment::onLoginState)
    }
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPageEnd("page_home")
  }

  override fun onResume() {
    super.onResume()
    Log.e("dbg", "main fragment onResume .")
    // Runs on every resume, so returning from another screen re-posts the login dialog and repeats
    // the logout prompt.
    viewModel.postLoginDialog()
    MobclickAgent.onPageStart("page_home")
    viewModel.showLogoutPrompt()
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

  private fun onContentState(state: UpgradeState) {
    contentPresenter.bind(state)
  }

  private fun onLoginState(options: FilterOptions) {
    loginPresenter.bind(options)
  }

}
