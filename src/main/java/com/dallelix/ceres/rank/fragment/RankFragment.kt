/*
 * Builds the rank screen by finding the content view in the layout and wrapping it in a presenter.
 * It then gets the view model from the host activity and sets its action tag. Each rankState value
 * is passed to the presenter, and loadRank is called last to request the data.
 */
package com.dallelix.ceres.rank.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.rank.mvp.view.RankContentView
import com.zallenex.nft.R
import app.rank.presenter.RankContentPresenter
import rankviewmodel.RankViewModel

class RankFragment: BaseFragment() {

    private lateinit var contentPresenter: RankContentPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // contentPresenter is lateinit, so it must be set before the observer below can deliver a
        // value.
        initPresenter()
        initViewModel()
    }

    private fun initPresenter(){
        // The cast throws if R.id.viewContent is missing from fragment_rank or is not a
        // RankContentView.
        val contentView = view?.findViewById<View>(R.id.viewContent) as RankContentView
        contentPresenter = RankContentPresenter(contentView)
    }

    private fun initViewModel(){
        RankViewModel.get(requireActivity())
            .apply {
                // The tag is null when the fragment was started without an actionTag argument.
                setActionTag(arguments?.getString("actionTag"))
                // The observer is tied to the view lifecycle, so updates stop once the fragment's
                // view is destroyed.
                rankState.observe(viewLifecycleOwner){
                    contentPresenter.bind(it)
                }
                loadRank()
            }
    }

    companion object

}
