/*
 * Shows the login layout and closes its activity once the login state changes. initView wires a
 * LoginPresenter to the layout, then observes the activity-scoped LoginViewModel, so this fragment
 * shares that state with anything else holding the same activity.
 */
package com.dallelix.ceres.login.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.login.mvp.login.view.LoginContentView
import com.umeng.analytics.MobclickAgent
import com.zallenex.nft.R
import loginui.LoginPresenter
import loginviewmodel.LoginViewModel

class LoginFragment : BaseFragment() {

  override fun getLayoutId(): Int = R.layout.fragment_login

  override fun initView(view: View, savedInstanceState: Bundle?) {
    initContentView()
    // Any emission, whether true, false or null, finishes the activity, because the value is
    // ignored.
    LoginViewModel[requireActivity()].loginChanged.observe(viewLifecycleOwner, this::onLoginChanged)
  }

  private fun initContentView() {
    LoginPresenter(requireView().findViewById<LoginContentView>(R.id.layoutLogin))
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPageEnd("page_login")
  }

  override fun onResume() {
    super.onResume()
    MobclickAgent.onPageStart("page_login")
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun onLoginChanged(loggedIn: Boolean?) {
    finishActivity()
  }
}
