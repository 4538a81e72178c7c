/*
 * Hosts the user info screen. initView wraps the layout's content view in a UserInfoPresenter,
 * then observes UserinfoViewModel's user info LiveData and passes each value to the presenter's
 * render. It then asks the view model to fetch data.
 */
package com.dallelix.ceres.userinfo.fragment

import android.os.Bundle
import android.view.View
import com.zallenex.nft.R
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.userinfo.mvp.view.UserinfoContentView
import ui.userinfo.UserInfoPresenter
import app.userinfo.viewmodel.UserinfoViewModel

class UserinfoFragment : BaseFragment() {

    lateinit var contentPresenter: UserInfoPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_userinfo
    }

    private var pageName: String = "page_userinfo"
    override fun getPageName(): String {
        return pageName
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The presenter must exist before the observer can call it, because contentPresenter is
        // lateinit and reading it early throws.
        initContentView()
        observeViewModel()
    }

    private fun initContentView() {
        // The unchecked cast throws if viewContent is missing or is not a UserinfoContentView.
        val contentView = view?.findViewById<View>(R.id.viewContent) as UserinfoContentView
        contentPresenter = UserInfoPresenter(contentView)
    }

    private fun observeViewModel() {
        val viewModel = UserinfoViewModel.obtain(requireActivity())
        // The observer is bound to the view lifecycle, so render stops once the fragment's view is
        // destroyed.
        viewModel.getUserInfoLiveData().observe(viewLifecycleOwner) {
            contentPresenter.render(it)
        }
        viewModel.fetchData()
    }

    companion object
}
