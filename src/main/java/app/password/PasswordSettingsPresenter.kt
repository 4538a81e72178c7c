/*
 * Runs a password-setting screen. Two code views feed a password and its confirmation into fields
 * through one shared listener, and submit checks those fields. A passing submit sends the captcha
 * and password to a view model scoped to the hosting activity. A resend click starts a 60-second
 * countdown on the captcha button and asks the view model for a new code. When a bound model
 * carries a success value, the activity switches to the done fragment. onDestroy cancels the timer
 * so that no tick fires after teardown.
 */
package app.password

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.common.ResUtils
import app.password.model.PasswordSettingsState
import app.password.viewmodel.PasswordSettingsViewModel
import com.zallenex.nft.R.id
import com.dallelix.ceres.password.activity.PasswordSettingsActivity
import com.dallelix.ceres.password.fragment.PasswordDoneFragment
import com.dallelix.ceres.password.mvp.settings.view.PasswordSettingsView
import com.jyn.vcview.VerificationCodeView
import com.zallenex.nft.R
import v4.BasePresenter
import v5.ActivityUtils
import v5.ViewModelDelegates
import app.util.ViewUtil

class PasswordSettingsPresenter(view: PasswordSettingsView) :
    BasePresenter<PasswordSettingsView, PasswordSettingsState>(view) {

    // The view model is scoped to the hosting activity's store.
    private val viewModel: Lazy<PasswordSettingsViewModel> =
        ViewModelDelegates.viewModelOf(view, PasswordSettingsViewModel::class, {
            (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore
        }, null)
    /**
     * Kept so that a restart can cancel the previous countdown and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Updated on every keystroke by CodeInputListener and only read in submit. Both start empty,
     * so submitting before typing fails the length check.
     */
    private var password = ""
    private var confirmPassword = ""

    init {
        initViews()
    }

    override fun bindModel(model: PasswordSettingsState) {
        // Any non-null success shows the done fragment. The safe cast makes this do nothing if the
        // host is not a PasswordSettingsActivity.
        model.success?.run {
            (ActivityUtils.findActivity(this@PasswordSettingsPresenter.view) as? PasswordSettingsActivity)?.showFragment(
                PasswordDoneFragment()
            )
        }
    }

    fun startCountdown() {
        // The button is disabled for the whole countdown, so resend cannot be tapped again until
        // onFinish re-enables it.
        view.findViewById<TextView>(id.textCaptcha).isEnabled = false
        view.findViewById<TextView>(id.textCaptcha).setTextColor(
            ResUtils.instance.getColor(R.color.color_b5b5b5)
        )
        // Any running timer is cancelled first, so two timers never write to the same label.
        countDownTimer?.cancel()
        // 60 second resend countdown, ticking once per second.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the seconds. For example, 59400 ms remaining shows 59,
                // and the last tick may show 0 before onFinish.
                view.findViewById<TextView>(id.textCaptcha).text = ResUtils.instance.getFormattedString(
                    R.string.request_verify_code_again, millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                // The reset is posted to the view's message queue instead of touching the widgets
                // directly inside the timer callback.
                view.post { resetCaptcha(this@PasswordSettingsPresenter) }
            }

            private fun resetCaptcha(presenter: PasswordSettingsPresenter) {
                presenter.view.findViewById<TextView>(id.textCaptcha).text =
                    ResUtils.instance.getString2(R.string.request_verify_code)
                presenter.view.findViewById<TextView>(id.textCaptcha).isEnabled = true
                ViewUtil.blink(presenter.view.findViewById<TextView>(id.textCaptcha), true)
            }
        }.start()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
    }

    /**
     * The first call creates the view model through the Lazy delegate; later calls return the same
     * instance.
     */
    fun getViewModel() = viewModel.value

    private fun initViews() {
        view.findViewById<View>(id.commonHeader).run {
            findViewById<TextView>(R.id.textHeaderTitle).text =
                ResUtils.instance.getString2(R.string.password_operation)
            findViewById<ImageView>(R.id.imgBack).setOnClickListener {
                onBackClicked(it)
            }
        }
        // Both code views share one listener: the first holds the password, the second its confirmation.
        CodeInputListener().run {
            view.findViewById<VerificationCodeView>(id.viewVerify).setOnCodeFinishListener(this)
            view.findViewById<VerificationCodeView>(id.viewVerifyAgain)
                .setOnCodeFinishListener(this)
        }
        view.findViewById<TextView>(id.textSure).setOnClickListener {
            onSubmitClicked(it)
        }
        view.findViewById<TextView>(id.textCaptcha).setOnClickListener {
            onResendClicked(it)
        }
    }

    private fun submit() {
        // The checks run in a fixed order (empty captcha, then mismatch, then length), and only
        // the first failure shows its toast. For example, "12345" entered twice passes the match
        // check but fails the length check, because 5 is not 6.
        if (view.findViewById<EditText>(id.editCaptcha).text.isEmpty()) {
            Toast.makeText(view.context, R.string.input_verify_code, Toast.LENGTH_SHORT).show()
            return
        }
        if (password != confirmPassword) {
            Toast.makeText(view.context, R.string.password_different, Toast.LENGTH_SHORT).show()
            return
        }
        if (password.length != 6) {
            Toast.makeText(view.context, R.string.password_settings_hint, Toast.LENGTH_SHORT).show()
            return
        }
        if (password == confirmPassword && password.length == 6) {
            // The captcha text goes first and the password second.
            getViewModel().setPresentPassword(
                view.findViewById<EditText>(id.editCaptcha).text.toString(), password
            )
        }
    }

    fun onBackClicked(view: View) {
        ActivityUtils.finishActivity(this.view)
    }

    fun onSubmitClicked(view: View) {
        submit()
    }

    fun onResendClicked(view: View) {
        startCountdown()
        // The countdown starts before the request, whatever the request's result.
        getViewModel().requestVerifyCode()
    }

    private inner class CodeInputListener : VerificationCodeView.OnCodeFinishListener {
        override fun onTextChange(onlyView: View?, code: String?) {
            // Only the first code view writes the password; every other view sent to this listener
            // writes the confirmation. A null code is stored as an empty string.
            if (onlyView == this@PasswordSettingsPresenter.view.findViewById<VerificationCodeView>(
                    id.viewVerify
                )
            ) {
                password = code ?: ""
            } else {
                confirmPassword = code ?: ""
            }
        }

        /**
         * Delegates to onTextChange, so both callbacks update the same field.
         */
        override fun onComplete(view: View?, code: String?) {
            onTextChange(view, code)
        }
    }
}
