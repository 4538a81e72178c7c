/*
 * Hosts the picture page by naming PictureFragment as its fragment class.
 */
package com.dallelix.ceres.camera.activity

import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.camera.fragment.PictureFragment

class PictureActivity : BaseActivity() {

    companion object {}

    override fun getFragmentClass(): Class<PictureFragment> = PictureFragment::class.java
}
