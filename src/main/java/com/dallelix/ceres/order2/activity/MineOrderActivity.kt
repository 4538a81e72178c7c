package com.dallelix.ceres.order2.activity

import android.content.Context
import android.os.Bundle
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.order2.fragment.MineOrderFragment
import app.common.ActivityLauncher

class MineOrderActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            // An empty Bundle, since this screen takes no arguments, unlike MelreNiaActivity's
            // recordId.
            ActivityLauncher.launch(context, MineOrderActivity::class.java, Bundle())
        }
    }

    override fun getFragmentClass() = MineOrderFragment::class.java
}
