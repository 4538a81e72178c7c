/*
 * Drives the registration screen from fragment arguments and RegisterViewModel updates. initView
 * builds the presenter first, binds an initial RegisterModel from the arguments, then observes the
 * activity-scoped view model. State events rebind the presenter, and a result or a back press
 * swaps the host back to LoginFragment.
 */
package com.dallelix.ceres.login.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.login.mvp.register.view.RegisterContentView
import com.umeng.analytics.MobclickAgent
import com.zallenex.nft.R
import app.login.viewmodel.RegisterViewModel
import app.register.model.RegisterModel
import app.register.presenter.RegisterPresenter
import app.util.BoolUtils

class RegisterFragment : BaseFragment() {

  override fun getLayoutId(): Int = R.layout.fragment_register

  private lateinit var registerPresenter: RegisterPresenter

  /**
   * initPresenter must run first, because requestRegister reads the lateinit registerPresenter and
   * would throw if it were still unset.
   */
  override fun initView(view: View, savedInstanceState: Bundle?) {
    initPresenter()
    requestRegister()
    observeViewModel()
  }

  private fun requestRegister() {
    // With no arguments or no startRegister key, the user id falls back to an empty string.
    val userId = arguments?.getString("startRegister") ?: ""
    val isRegister = BoolUtils.isTrue(arguments?.getBoolean("isRegister"))
    registerPresenter.bind(RegisterModel(userId, isRegister))
  }

  private fun initPresenter() {
    registerPresenter = RegisterPresenter(requireView().findViewById<RegisterContentView>(R.id.layoutRegister))
  }

  private fun observeViewModel() {
    RegisterViewModel[requireActivity()].run {
      flagLiveData.observe(viewLifecycleOwner, this@RegisterFragment::onRegisterResult)
      stateLiveData.observe(viewLifecycleOwner, this@RegisterFragment::onRegisterEvent)
    }
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPageEnd("page_register")
  }

  override fun onResume() {
    super.onResume()
    MobclickAgent.onPageStart("page_register")
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Always reports the back press as handled, and outside a LoginActivity nothing changes.
   */
  override fun handleBackPressed(): Boolean {
    (activity as? LoginActivity)?.let {
      it.replaceFragment(LoginFragment())
    }
    return true
  }

  /**
   * Any result value, even false or null, returns to login.
   */
  private fun onRegisterResult(result: Boolean?) {
    handleBackPressed()
  }

  private fun onRegisterEvent(model: RegisterModel) {
    registerPresenter.bind(model)
  }

}
