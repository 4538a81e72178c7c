package com.dallelix.ceres.melbelor.activity

import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.melbelor.fragment.MelbeLorDetailsFragment

class MelbeLorDetailsActivity : BaseActivity() {
    companion object {}

    /**
     * This activity's only behaviour is naming the fragment class it gives BaseActivity.
     */
    override fun getFragmentClass(): Class<MelbeLorDetailsFragment> {
        return MelbeLorDetailsFragment::class.java
    }
}
