/*
 * Runs the picture page: initView creates the content presenter, then subscribes it to the
 * activity-scoped LoadingViewModel so state changes reach the presenter. When the presenter
 * reports a picture path, the activity is given result code 111 with a "picturePath" extra and the
 * page finishes. Destroying the view posts loaded to the shared view model.
 */
package com.dallelix.ceres.camera.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.camera.mvp.view.PictureContentView
import com.zallenex.nft.R
import picturepresenter.PictureContentPresenter
import app.loading.LoadingViewModel

class PictureFragment : BaseFragment() {

    companion object

    private lateinit var viewModel: LoadingViewModel

    private lateinit var contentPresenter: PictureContentPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_picture
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // viewModel is assigned only in initViewModel, so this throws if initView never ran.
        viewModel.postLoaded()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initContentPresenter()
        // This must come after initContentPresenter, because the state observer calls the lateinit
        // contentPresenter.
        initViewModel()
    }

    fun initContentPresenter() {
        val contentView: PictureContentView = requireView().findViewById(R.id.viewContent)
        contentPresenter = PictureContentPresenter(
            contentView,
            viewLifecycleOwner
        ) {
            Log.e("jdoe", "callback ....")
            // The path arrives as the callback argument "it".
            activity?.setResult(111, Intent().putExtra("picturePath", it))
            finishActivity()
        }
    }

    fun initViewModel() {
        val viewModel = LoadingViewModel.obtain(requireActivity())
        viewModel.state.observe(viewLifecycleOwner) {
            contentPresenter.handleState(it)
        }
        viewModel.reset()
        this.viewModel = viewModel
    }
}
