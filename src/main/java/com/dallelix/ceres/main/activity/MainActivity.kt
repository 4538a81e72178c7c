/*
 * Hosts the main screen's tabs. Instead of naming one fixed fragment, it starts with pendingPair
 * set to the main tab, a fragment class paired with a string tag. It wires a tab presenter to the
 * tab bar once the layout exists.
 */
package com.dallelix.ceres.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dallelix.ceres.architecture.activity.BaseActivity
import com.dallelix.ceres.main.fragment.MainFragment
import com.dallelix.ceres.main.fragment.MineFragment
import com.dallelix.ceres.main.mvp.tab.view.MainTabView
import com.zallenex.nft.R
import ui.maintab.MainTabPresenter

class MainActivity : BaseActivity() {

  override val layoutResId: Int = R.layout.activity_main

  override var pendingPair: Pair<Class<out Fragment>, String>? = mainFragmentTab

  override fun getFragmentClass(): Class<out Fragment>? = null

  companion object {

    /**
     * Each tab pairs its fragment class with a distinct string tag, which is the shape pendingPair
     * holds.
     */
    val mainFragmentTab: Pair<Class<MainFragment>, String> = MainFragment::class.java to "mainFragment"

    val mineFragmentTab: Pair<Class<MineFragment>, String> = MineFragment::class.java to "mineFragment"

    /** A fresh main screen in a task of its own: the one left behind (singleTask) fetched its data before the login. */
    fun start(context: Context) {
      // CLEAR_TASK only takes effect alongside NEW_TASK, and together they finish every activity
      // already in the target task.
      context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // findViewById needs the content view to be set, so this call must follow super.onCreate.
    initTabView()
  }

  private fun initTabView() {
    MainTabPresenter(findViewById<MainTabView>(R.id.layoutTab))
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

}
