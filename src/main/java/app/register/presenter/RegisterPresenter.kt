/*
 * Drives a phone-number registration and password-reset screen. It watches four inputs to enable
 * the submit button, toggles password masking, and shows an agreement line with two tappable
 * links. The model given to bind selects the mode: isRegister true shows the invitation field and
 * the agreement and sends both buttons down the registration path, while false sends them down
 * password reset. Requesting a code checks the phone, opens a captcha dialog whose callback asks
 * the view model for a code, and a later bind with codeSent true starts a 60-second resend
 * countdown. The register and request buttons get click handlers only after bind has seen a
 * non-null isRegister.
 */
package app.register.presenter

import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.zallenex.nft.R
import com.dallelix.ceres.captcha.CaptchaDialog
import com.dallelix.ceres.http.enum_.VerificationCodeType
import com.dallelix.ceres.login.mvp.register.view.RegisterContentView
import com.dallelix.ceres.web.WebViewActivity
import app.common.PhoneNumberValidator
import app.common.Md5Utils
import app.common.ResUtils
import auth.AnalyticsEvents
import app.login.viewmodel.RegisterViewModel
import v4.BasePresenter
import v5.ActivityUtils
import app.util.BoolUtils
import v5.ViewModelDelegates
import app.util.ViewUtil
import app.register.model.RegisterModel

class RegisterPresenter(view: RegisterContentView) :
    BasePresenter<RegisterContentView, RegisterModel>(view) {

    /**
     * Kept so that starting a new countdown can cancel the running one; it stays null until the
     * first code is sent.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Resolved through ViewModelStoreProvider, which casts the hosting activity to
     * FragmentActivity, so the host must be one or the lookup throws.
     */
    private val viewModel by ViewModelDelegates.viewModels(view, RegisterViewModel::class, ViewModelStoreProvider(view), null)

    /**
     * Input watchers, eye toggles, back and the agreement line are wired at construction, before
     * any bind; the mode-dependent button handlers wait for bind.
     */
    init {
        bindInputListeners()
        setupAgreementText()
    }

    /**
     * Each model field is applied only when non-null, so a model carrying just one field updates
     * that part of the screen and leaves the rest as it was.
     */
    override fun bind(model: RegisterModel) {
        val registerText = model.registerText
        if (registerText != null) {
            view.findViewById<TextView>(R.id.textRegister).text = registerText
        }
        val isRegister = model.isRegister
        if (isRegister != null) {
            updateInvitationVisibility(isRegister)
        }
        val codeSent = model.codeSent
        if (codeSent != null) {
            // A false codeSent still hides the spinner but starts no countdown, so the request
            // button stays usable for another try.
            if (codeSent) {
                startCountdown()
            }
            view.findViewById<ProgressBar>(R.id.barLoading).visibility = View.GONE
        }
    }

    private fun bindInputListeners() {
        // All four watchers do the same thing: after every edit they re-run the submit-enable rule
        // against the current contents of all fields.
        view.findViewById<EditText>(R.id.editPhone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateRegisterEnabled()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.findViewById<EditText>(R.id.editVerify).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateRegisterEnabled()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.findViewById<EditText>(R.id.editPassword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateRegisterEnabled()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.findViewById<EditText>(R.id.editPasswordAgain).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateRegisterEnabled()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The eye buttons flip masking on their own password field; the state they flip is kept in
        // each image's tag.
        view.findViewById<ImageView>(R.id.imgPasswordLook).setOnClickListener {
            onPasswordEyeClick(this, it)
        }
        view.findViewById<ImageView>(R.id.imgPasswordAgainLook).setOnClickListener {
            onPasswordAgainEyeClick(this, it)
        }
        view.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            ActivityUtils.getActivity(view)?.onBackPressed()
        }
    }

    /**
     * Captures the mode and phone number at the moment the dialog opens, so later edits to the
     * phone field do not change where the code is sent; the captcha supplies random and ticket.
     */
    private inner class CaptchaCallback(
        private val isRegistry: Boolean,
        private val inputPhone: String
    ) : Function2<String, String, Unit> {

        override fun invoke(random: String, ticket: String) {
            sendVerifyCode(isRegistry, inputPhone, random, ticket)
        }
    }

    /**
     * Reads the eye's tag as the current shown state and asks for the opposite.
     */
    private fun onPasswordEyeClick(presenter: RegisterPresenter, view: View) {
        val tag = presenter.view.findViewById<ImageView>(R.id.imgPasswordLook).tag
        val isPasswordShow = BoolUtils.isTrue(tag as? Boolean)
        val nextShow = !isPasswordShow
        val passwordEye = presenter.view.findViewById<ImageView>(R.id.imgPasswordLook)
        val passwordEdit = presenter.view.findViewById<EditText>(R.id.editPassword)
        updatePasswordVisibility(nextShow, passwordEye, passwordEdit)
    }

    private fun onPasswordAgainEyeClick(presenter: RegisterPresenter, view: View) {
        val tag = presenter.view.findViewById<ImageView>(R.id.imgPasswordAgainLook).tag
        val isPasswordShow = BoolUtils.isTrue(tag as? Boolean)
        val nextShow = !isPasswordShow
        val passwordEye = presenter.view.findViewById<ImageView>(R.id.imgPasswordAgainLook)
        val passwordEdit = presenter.view.findViewById<EditText>(R.id.editPasswordAgain)
        updatePasswordVisibility(nextShow, passwordEye, passwordEdit)
    }

    /**
     * The tag is written first so the next click reads the new state. Changing inputType can move
     * the caret, so the selection is put back at the end of the text.
     */
    private fun updatePasswordVisibility(isShow: Boolean, eyeView: ImageView, editText: EditText) {
        eyeView.tag = isShow
        eyeView.setImageResource(if (isShow) R.mipmap.ic_eye_on else R.mipmap.ic_eye_off)
        if (isShow) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        editText.setSelection(editText.length())
    }

    /**
     * The flag doubles as the mode: the click lambdas capture it, so a later bind with a different
     * value replaces both handlers and the screen switches between register and password-modify.
     */
    private fun updateInvitationVisibility(visible: Boolean) {
        view.findViewById<EditText>(R.id.editInvitation).visibility = if (visible) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.imgInvitation).visibility = if (visible) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.textRegister).setOnClickListener { onRegisterClick(visible, it) }
        view.findViewById<TextView>(R.id.textRequest).setOnClickListener { onRequestCodeClick(visible, it) }
        view.findViewById<View>(R.id.commonAgree).visibility = if (visible) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.textRegisterTitle).text = if (visible) {
            ResUtils.string2(R.string.register_title)
        } else {
            ResUtils.string2(R.string.password_modify)
        }
    }

    /**
     * Greys out and disables the request button, then cancels any running timer so repeated binds
     * never run two countdowns at once.
     */
    private fun startCountdown() {
        view.findViewById<TextView>(R.id.textRequest).isEnabled = false
        view.findViewById<TextView>(R.id.textRequest).setTextColor(ResUtils.color(R.color.color_b5b5b5))
        countDownTimer?.cancel()
        // 60 000 ms total with 1 000 ms ticks; the label shows whole seconds by integer division,
        // e.g. 59 400 ms left displays 59.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                view.findViewById<TextView>(R.id.textRequest).text =
                    ResUtils.string(R.string.request_verify_code_again, (millisUntilFinished / 1000))
            }

            override fun onFinish() {
                // Posted to the view so the label reset and re-enable run on the view's message
                // queue.
                view.post {
                    view.findViewById<TextView>(R.id.textRequest).text =
                        ResUtils.string2(R.string.request_verify_code)
                    view.findViewById<TextView>(R.id.textRequest).isEnabled = true
                    ViewUtil.setViewEnabled(view.findViewById<TextView>(R.id.textRequest), true)
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Submit is enabled only when the phone has exactly 11 characters, the code at least 4, and
     * both passwords are non-empty; a 10-character phone keeps it disabled whatever else is
     * filled.
     */
    private fun updateRegisterEnabled() {
        view.findViewById<TextView>(R.id.textRegister).isEnabled = view.findViewById<EditText>(R.id.editPhone).length() == 11 &&
                view.findViewById<EditText>(R.id.editVerify).length() >= 4 &&
                view.findViewById<EditText>(R.id.editPassword).length() > 0 &&
                view.findViewById<EditText>(R.id.editPasswordAgain).length() > 0
        // Passes the state just computed to ViewUtil so the button's look follows its enabled
        // flag.
        ViewUtil.setViewEnabled(view.findViewById<TextView>(R.id.textRegister), view.findViewById<TextView>(R.id.textRegister).isEnabled)
    }

    /**
     * The mode picks the code type sent with the captcha results; the spinner stays visible until
     * a bind carries codeSent.
     */
    private fun sendVerifyCode(isRegistry: Boolean, inputPhone: String, randStr: String, ticket: String) {
        val type = if (isRegistry) {
            VerificationCodeType.REGISTRY.type
        } else {
            VerificationCodeType.RESET_PASSWORD.type
        }
        viewModel.fetchVerifyCode(inputPhone, type, randStr, ticket)
        view.findViewById<ProgressBar>(R.id.barLoading).visibility = View.VISIBLE
    }

    /**
     * Registration stops with a toast unless the agreement box's tag is true.
     */
    private fun submitRegister() {
        val tag = view.findViewById<View>(R.id.commonAgree).findViewById<ImageView>(R.id.imgAgree).tag
        val isAgree = BoolUtils.isTrue(tag as? Boolean)
        if (!isAgree) {
            Toast.makeText(view.context, R.string.agree_selector_protocol, Toast.LENGTH_SHORT).show()
            return
        }
        val inputPhone = view.findViewById<EditText>(R.id.editPhone).text.toString()
        val verifyCode = view.findViewById<EditText>(R.id.editVerify).text.toString()
        // Only the MD5 of the password is sent; a null hash is replaced by an empty string at the
        // call below.
        val password = Md5Utils.md5(view.findViewById<EditText>(R.id.editPassword).text.toString())
        viewModel.fetchRegister(inputPhone, verifyCode, password ?: "", view.findViewById<EditText>(R.id.editInvitation).text.toString())
        // The analytics event fires as soon as the request is handed to the view model, not when
        // it succeeds.
        AnalyticsEvents.reportNewUserRegister()
    }

    /**
     * Unlike registration, the reset path has no agreement check and sends no invitation code.
     */
    private fun submitResetPassword() {
        val inputPhone = view.findViewById<EditText>(R.id.editPhone).text.toString()
        val verifyCode = view.findViewById<EditText>(R.id.editVerify).text.toString()
        val password = Md5Utils.md5(view.findViewById<EditText>(R.id.editPassword).text.toString())
        viewModel.fetchForgetPassword(inputPhone, verifyCode, password ?: "")
        AnalyticsEvents.reportPasswordReset()
    }

    /**
     * The tag holds the checked state that submitRegister later reads; the background follows the
     * new value.
     */
    private fun toggleAgreeBox(agreeBox: View) {
        agreeBox.tag = !BoolUtils.isTrue(agreeBox.tag as? Boolean)
        agreeBox.background = if (BoolUtils.isTrue(agreeBox.tag as? Boolean)) {
            ResUtils.getDrawable(R.mipmap.ic_selected)
        } else {
            ResUtils.getDrawable(R.mipmap.ic_unselected)
        }
    }

    /**
     * Builds the agreement line as intro text, service link, a literal joining text, then privacy
     * link.
     */
    private fun setupAgreementText() {
        view.findViewById<View>(R.id.commonAgree).findViewById<ImageView>(R.id.imgAgree).setOnClickListener { toggleAgreeBox(it) }
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(ResUtils.string2(R.string.read_agree))
        stringBuilder.append(
            createAgreementLink(ResUtils.string2(R.string.agree_deal),
                "https://www.app-site.example/docs/service.html",
                ResUtils.string2(R.string.mine_deal)
            )
        )
        stringBuilder.append("和")
        stringBuilder.append(
            createAgreementLink(
                ResUtils.string2(R.string.agree_privacy),
                "https://www.app-site.example/docs/privacy.html",
                ResUtils.string2(R.string.mine_privacy)
            )
        )
        val textView = view.findViewById<View>(R.id.commonAgree).findViewById<TextView>(R.id.textAgree)
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the tap highlight.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = ResUtils.color(android.R.color.transparent)
        textView.text = stringBuilder
    }

    /**
     * The mode comes from the value bind captured when the handler was attached.
     */
    private fun onRequestCodeClick(isRegistry: Boolean, clickedView: View) {
        requestCaptcha(isRegistry)
    }

    private fun onRegisterClick(isRegistry: Boolean, clickedView: View) {
        validateAndSubmit(isRegistry)
    }

    /**
     * Opens its URL in WebViewActivity under the given title when tapped.
     */
    internal class AgreementSpan(
        private val url: String,
        private val title: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebViewActivity.start(widget.context, url, title)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The default span styling is applied first, and then its color is replaced with the
            // link color.
            super.updateDrawState(ds)
            ds.color = ResUtils.color(R.color.color_BDEB26)
        }
    }

    /**
     * The phone is checked before any captcha is shown; an invalid number gets a long toast and
     * nothing else happens.
     */
    private fun requestCaptcha(isRegistry: Boolean) {
        val inputPhone = view.findViewById<EditText>(R.id.editPhone).text.toString()
        if (PhoneNumberValidator.isValid(inputPhone)) {
            showCaptcha(isRegistry, inputPhone)
        } else {
            Toast.makeText(view.context, R.string.input_valid_phone, Toast.LENGTH_LONG).show()
        }
    }

    private fun showCaptcha(isRegistry: Boolean, inputPhone: String) {
        val dialog = CaptchaDialog(view.context,
            CaptchaCallback(
                isRegistry,
                inputPhone
            )
        )
        dialog.show()
    }

    /**
     * Checks run in order and the first failure shows a toast and stops. Each password must be 6
     * to 15 characters inclusive, so 5 or 16 fail and 15 passes; then both must match exactly.
     */
    fun validateAndSubmit(isRegistry: Boolean) {
        if (!(view.findViewById<EditText>(R.id.editPassword).length() in 6..15)) {
            Toast.makeText(view.context, R.string.password_length_hint, Toast.LENGTH_SHORT).show()
            return
        }
        if (!(view.findViewById<EditText>(R.id.editPasswordAgain).length() in 6..15)) {
            Toast.makeText(view.context, R.string.password_length_hint, Toast.LENGTH_SHORT).show()
            return
        }

        val password = view.findViewById<EditText>(R.id.editPassword).text.toString()
        val passwordAgain = view.findViewById<EditText>(R.id.editPasswordAgain).text.toString()
        if (password != passwordAgain) {
            Toast.makeText(view.context, R.string.password_same, Toast.LENGTH_SHORT).show()
            return
        }

        // The mode chooses between registration, which also requires the agreement box, and
        // password reset.
        if (isRegistry) {
            submitRegister()
        } else {
            submitResetPassword()
        }
    }

    /**
     * The span covers the whole string, from 0 to its length, so a tap anywhere on the text opens
     * the link.
     */
    fun createAgreementLink(text: String, link: String, title: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(AgreementSpan(link, title), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
