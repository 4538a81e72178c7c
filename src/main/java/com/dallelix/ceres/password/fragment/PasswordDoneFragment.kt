/*
 * Inflates the password-done layout and hands its PasswordDoneView to a new PasswordDonePresenter.
 * The presenter is never stored in a field, so this fragment keeps no reference to it.
 */
package com.dallelix.ceres.password.fragment

import android.os.Bundle
import android.view.View
import com.dallelix.ceres.architecture.fragment.BaseFragment
import com.dallelix.ceres.password.mvp.finish.view.PasswordDoneView
import com.zallenex.nft.R
import password.done.PasswordDonePresenter

class PasswordDoneFragment : BaseFragment() {


    override fun initView(view: View, savedInstanceState: Bundle?) {
        val doneView = view.findViewById<View>(R.id.layoutPasswordDone) as PasswordDoneView
        PasswordDonePresenter(doneView)
    }

    override fun getLayoutId(): Int = R.layout.fragment_password_done
}
