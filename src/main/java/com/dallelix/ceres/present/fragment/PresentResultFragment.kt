/*
 * Shows the present result layout. initView is empty, so the fragment only supplies its layout id
 * and sets up no presenter or view model.
 */
package com.dallelix.ceres.present.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.zallenex.nft.R

class PresentResultFragment : BaseFragment() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_present_result
}
