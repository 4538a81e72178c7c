package com.dallelix.ceres.architecture.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.zallenex.nft.R

/**
 * Hosts one screen's fragment in R.id.container_architecture_fragment, with the intent's extras as its
 * arguments, and hands new intents, back presses, keys and activity results on to the fragment shown.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The layout holding the container; 0 gives a bare container. */
    open val layoutResId: Int = 0

    /** The tab shown first when no fragment class is given. */
    open var pendingPair: Pair<Class<out Fragment>, String>? = null

    open fun getFragmentClass(): Class<out Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutResId != 0) setContentView(layoutResId)
        else setContentView(FrameLayout(this).apply { id = R.id.container_architecture_fragment })
        if (savedInstanceState == null) {
            val fragmentClass = getFragmentClass()
            if (fragmentClass != null) replaceFragment(newFragment(fragmentClass))
            else pendingPair?.let { switchTab(it) }
        }
    }

    private fun newFragment(cls: Class<out Fragment>): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, cls.name).apply { arguments = intent.extras }

    /** Shows the fragment tagged tab.second, made on first use, and hides the other fragments of the container. */
    fun switchTab(tab: Pair<Class<out Fragment>, String>) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments.filter { it.id == R.id.container_architecture_fragment && it.tag != tab.second }
            .forEach { transaction.hide(it) }
        val shown = manager.findFragmentByTag(tab.second)
        if (shown == null) transaction.add(R.id.container_architecture_fragment, newFragment(tab.first), tab.second)
        else transaction.show(shown)
        transaction.commitNow()
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container_architecture_fragment, fragment).commit()
    }

    fun showFragment(fragment: Fragment) = replaceFragment(fragment)

    private fun currentFragment(): BaseFragment? = supportFragmentManager.fragments
        .lastOrNull { it.id == R.id.container_architecture_fragment && !it.isHidden } as? BaseFragment

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        currentFragment()?.onNewIntent(intent)
    }

    override fun onBackPressed() {
        if (currentFragment()?.handleBackPressed() != true) super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        currentFragment()?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean =
        currentFragment()?.onKeyUp(keyCode, event) == true || super.onKeyUp(keyCode, event)

    /** Results of activities started by the Activity itself reach the fragment too. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment()?.onActivityResult(requestCode, resultCode, data)
    }
}
