/*
 * Shows the user's own page through three presenters, for account info, functions and the digital
 * items area, all fed from the activity-scoped MineViewModel. Observers are attached before the
 * three fetches start. On each resume the stored auth token is checked. When the token is missing,
 * the info and digital areas are rebound to a logged-out state directly, without waiting for the
 * view model.
 */
package com.dallelix.ceres.main.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.main.mvp.mine.view.MelbeLorView
import com.dallelix.ceres.main.mvp.mine.view.MineFunctionView
import com.dallelix.ceres.main.mvp.mine.view.MineInfoView
import com.umeng.analytics.MobclickAgent
import com.zallenex.nft.R
import model.BoxInfo
import model.LinkInfo
import model.ShareInfo
import app.melbelor.ui.MelbeLorViewHolder
import app.melbelor.ui.MineFunctionPresenter
import app.melbelor.ui.MineInfoPresenter
import app.main.viewmodel.MineViewModel

class MineFragment : BaseFragment() {

  override fun getPageName(): String = "page_mine"

  override fun getLayoutId(): Int = R.layout.fragment_mine

  private lateinit var infoPresenter: MineInfoPresenter

  private lateinit var functionPresenter: MineFunctionPresenter

  /**
   * Named a presenter but built as a MelbeLorViewHolder, it is bound the same way as the other
   * two.
   */
  private lateinit var digitalPresenter: MelbeLorViewHolder

  override fun initView(view: View, savedInstanceState: Bundle?) {
    initViews()
    initViewModel()
  }

  private fun initViews() {
    infoPresenter = MineInfoPresenter(requireView().findViewById<MineInfoView>(R.id.layoutInfo))

    functionPresenter = MineFunctionPresenter(requireView().findViewById<MineFunctionView>(R.id.layoutFunction))

    digitalPresenter = MelbeLorViewHolder(requireView().findViewById<MelbeLorView>(R.id.layoutDigital))
  }

  private fun initViewModel() {
    MineViewModel.of(requireActivity()).apply {
      // Each LiveData feeds one presenter: mine goes to info, nft goes to digital, and share goes
      // to function.
      getMineLiveData().observe(viewLifecycleOwner, this@MineFragment::onInfoState)
      getNftLiveData().observe(viewLifecycleOwner, this@MineFragment::onDigitalState)
      getShareLiveData().observe(viewLifecycleOwner, this@MineFragment::onFunctionState)
      fetchData()
      fetchNft()
      fetchShareData()
    }
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPageEnd("page_mine")
  }

  override fun onResume() {
    super.onResume()
    refreshUserState()
    MobclickAgent.onPageStart("page_mine")
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun refreshUserState() {
    // A null token and an empty one both count as logged out.
    val loggedOut = DataProvider.userInfo.authToken.isNullOrEmpty()
    // When a token exists, nothing is bound here, and the views keep whatever the view model last
    // delivered.
    if (loggedOut) {
      // loggedOut is true here for both.
      digitalPresenter.bind(BoxInfo(loggedOut = loggedOut))
      infoPresenter.bind(LinkInfo(loggedOut = loggedOut))
    }
  }

  private fun onInfoState(info: LinkInfo) {
    infoPresenter.bind(info)
  }

  private fun onFunctionState(info: ShareInfo) {
    functionPresenter.bind(info)
  }

  private fun onDigitalState(info: BoxInfo) {
    digitalPresenter.bind(info)
  }

}
