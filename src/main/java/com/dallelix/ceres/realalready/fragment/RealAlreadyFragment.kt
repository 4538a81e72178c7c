/*
 * Builds the RealAlready screen in the same order as the rank screen. A presenter is put over the
 * layout's content view first. Then realAlreadyState on the view model from the host activity is
 * observed, and load is called last to request data.
 */
package com.dallelix.ceres.realalready.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.realalready.mvp.view.RealAlreadyContentView
import com.zallenex.nft.R
import realalreadypresenter.RealAlreadyPresenter
import realalreadyviewmodel.RealAlreadyViewModel

class RealAlreadyFragment: BaseFragment() {

    private lateinit var contentPresenter: RealAlreadyPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_real_already
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The observer uses the lateinit contentPresenter, so initPresenter has to run before
        // initViewModel.
        initPresenter()
        initViewModel()
    }

    private fun initPresenter(){
        // The cast throws unless R.id.viewContent in fragment_real_already is a
        // RealAlreadyContentView.
        val contentView = view?.findViewById<View>(R.id.viewContent) as RealAlreadyContentView
        contentPresenter = RealAlreadyPresenter(contentView)
    }

    private fun initViewModel(){
        RealAlreadyViewModel.get(requireActivity())
            .apply {
                // Each new state is passed to the presenter only while the fragment's view
                // lifecycle is active.
                realAlreadyState.observe(viewLifecycleOwner){
                    contentPresenter.bind(it)
                }
                load()
            }
    }

    companion object

}
