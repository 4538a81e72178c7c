/*
 * Drives real-name verification by wrapping the layout's content view in RealNameVerifyPresenter.
 * It observes verifyResult and verifiedState on the view model from the host activity and keeps
 * that view model for later results. Pictures return two ways: the registered launcher yields a
 * picture path, which is written into verifyResult as an OperationResult message for the
 * presenter. onActivityResult hands a Bitmap extra to postBitmap instead. Both callbacks use the
 * lateinit viewModel, so neither may run before initViewModel has set it.
 */
package com.dallelix.ceres.realname.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.realname.mvp.view.RealNameContentView
import com.zallenex.nft.R
import realname.RealNameVerifyPresenter
import realname.viewmodel.RealNameViewModel
import present.card.model.OperationResult

class RealNameFragment: BaseFragment() {

    /**
     * Result launchers must be registered before the fragment is created, so this runs at
     * construction. The presenter opens the in-app camera through it.
     */
    val pictureLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()){
            onPictureResult(it)
        }

    /**
     * getPageName returns this value, and nothing here reassigns it.
     */
    private var pageName :String="realName"
    private lateinit var contentPresenter: RealNameVerifyPresenter

    /**
     * Set at the end of initViewModel and read by both result callbacks.
     */
    private lateinit var viewModel:RealNameViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_real_name
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initPresenter()
        initViewModel()
    }

    private fun initPresenter(){
        val contentView = view?.findViewById<View>(R.id.viewContent) as RealNameContentView
        contentPresenter = RealNameVerifyPresenter(contentView)
    }

    private fun initViewModel(){
        RealNameViewModel.get(requireActivity())
            .apply {
                verifyResult.observe(viewLifecycleOwner){
                    contentPresenter.bind(it)
                }
                verifiedState.observe(viewLifecycleOwner){
                    onVerifiedChanged(it)
                }
                // The result callbacks run outside this apply block, so the instance is stored
                // here for them.
                this@RealNameFragment.viewModel = this
            }
    }

    private fun onVerifiedChanged(verified:Boolean){

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the "data" extra, the key a camera capture intent uses for its thumbnail; a
        // missing extra or a value that is not a Bitmap posts null.
        viewModel.postBitmap(data?.extras?.get("data") as? Bitmap)
    }

    private fun onPictureResult(result: ActivityResult?){
        Log.e("RealNameFragment","on activity result path =  .")
        // The in-app camera hands back the saved photo's path; the presenter reads it as the face.
        result?.data?.getStringExtra("picturePath")?.let { path -> viewModel.verifyResult.value = OperationResult(message = path) }
    }

    companion object

}
