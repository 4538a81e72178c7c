/*
 * Drives the login form and hands the requests to the activity-scoped LoginViewModel. init wires
 * five taps and starts on the SMS-code form. bind swaps the visible fields and the toggle label,
 * and records the mode so login knows what to send. requestCode and login both check the phone
 * first and stop with a toast when it is invalid. A code request goes through CaptchaDialog, whose
 * rand and ticket are passed on with the phone.
 */
package loginui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.common.Md5Utils
import app.common.PhoneNumberValidator
import com.dallelix.ceres.captcha.CaptchaDialog
import com.dallelix.ceres.login.activity.LoginActivity
import com.dallelix.ceres.login.fragment.RegisterFragment
import com.dallelix.ceres.login.mvp.login.view.LoginContentView
import com.zallenex.nft.R
import loginviewmodel.LoginViewModel
import v4.BasePresenter
import v5.ActivityUtils

/**
 * Login form: phone with an SMS code, or with the password (textPassword switches); the register
 * and forgotten-password links open RegisterFragment in LoginActivity.
 */
class LoginPresenter(view: LoginContentView) : BasePresenter<LoginContentView, Boolean>(view) {

    /**
     * Holds the last bind argument; the textPassword tap binds its opposite.
     */
    private var isPasswordMode = false

    /**
     * A getter, so the ViewModel is looked up on each use; the cast needs the view to sit in a
     * FragmentActivity.
     */
    private val viewModel get() = LoginViewModel[ActivityUtils.findActivity(view) as FragmentActivity]

    init {
        view.findViewById<TextView>(R.id.textPassword).setOnClickListener { bind(!isPasswordMode) }
        view.findViewById<TextView>(R.id.textRequest).setOnClickListener { requestCode() }
        view.findViewById<TextView>(R.id.textLogin).setOnClickListener { login() }
        view.findViewById<TextView>(R.id.textRegister).setOnClickListener { openRegister(true, R.string.register_title) }
        view.findViewById<TextView>(R.id.textForget).setOnClickListener { openRegister(false, R.string.password_modify) }
        // Opens on the code form, with the password field hidden.
        bind(false)
    }

    /** Shows the password form when true, else the SMS code form. */
    override fun bind(model: Boolean) {
        isPasswordMode = model
        view.findViewById<View>(R.id.editPassword).visibility = if (model) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.editVerify).visibility = if (model) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.textRequest).visibility = if (model) View.GONE else View.VISIBLE
        // The toggle names the other mode: on the password form it offers login by code.
        view.findViewById<TextView>(R.id.textPassword).setText(if (model) R.string.login_by_code else R.string.login_by_password)
    }

    private fun phone() = view.findViewById<EditText>(R.id.editPhone).text.toString()

    private fun requestCode() {
        val phone = phone()
        if (!PhoneNumberValidator.isValid(phone)) {
            Toast.makeText(view.context, R.string.input_valid_phone, Toast.LENGTH_LONG).show()
            return
        }
        CaptchaDialog(view.context) { rand, ticket -> viewModel.requestVerifyCode(phone, rand, ticket) }.show()
    }

    private fun login() {
        val phone = phone()
        if (!PhoneNumberValidator.isValid(phone)) {
            Toast.makeText(view.context, R.string.input_valid_phone, Toast.LENGTH_LONG).show()
            return
        }
        if (isPasswordMode) {
            val password = view.findViewById<EditText>(R.id.editPassword).text.toString()
            // Only the MD5 of the password is sent; a null digest is sent as an empty string.
            viewModel.login(phone, Md5Utils.md5(password) ?: "", LoginViewModel.LOGIN_WAY_PASSWORD)
        } else {
            // The code is sent as typed, with no check for an empty field.
            viewModel.login(phone, view.findViewById<EditText>(R.id.editVerify).text.toString(), LoginViewModel.LOGIN_WAY_CODE)
        }
    }

    private fun openRegister(isRegister: Boolean, textId: Int) {
        val fragment = RegisterFragment()
        fragment.arguments = Bundle().apply {
            // The fragment gets the title as text already resolved from textId. isRegister is true
            // for the register link and false for the forgotten-password link.
            putString("startRegister", view.context.getString(textId))
            putBoolean("isRegister", isRegister)
        }
        (ActivityUtils.findActivity(view) as? LoginActivity)?.replaceFragment(fragment)
    }
}
