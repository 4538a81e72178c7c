/*
 * Base for the app's fragments. It inflates the layout id a subclass returns and keeps it in
 * rootView while the view exists, then passes the created view to initView. On resume and pause it
 * reports page start and end to Umeng, but only when getPageName gives a non-empty name.
 * Back-press, key and new-intent hooks do nothing by default.
 */
package com.dallelix.ceres.architecture.fragment

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent

abstract class BaseFragment : Fragment() {

    var rootView: View? = null

    // Page name reported to Umeng analytics; empty disables tracking
    open fun getPageName(): String? = ""

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment holding a destroyed view hierarchy while the
        // fragment instance itself lives on.
        rootView = null
    }

    fun finishActivity() {
        // Does nothing when the fragment is detached or the activity is already finishing.
        activity?.takeIf { isAdded && !it.isFinishing }?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    /**
     * Returning true marks the press as consumed; the default false leaves it unhandled.
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun onNewIntent(intent: Intent?) {}

    override fun onPause() {
        super.onPause()
        // onPageEnd here pairs with onPageStart in onResume, and the same null-or-empty check
        // skips both calls.
        getPageName()?.takeIf { it.isNotEmpty() }?.let { pageName ->
            MobclickAgent.onPageEnd(pageName)
        }
    }

    override fun onResume() {
        super.onResume()
        getPageName()?.takeIf { it.isNotEmpty() }?.let { pageName ->
            MobclickAgent.onPageStart(pageName)
        }
    }
}
