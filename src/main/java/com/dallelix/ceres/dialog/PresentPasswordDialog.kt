/*
 * Collects a six-character code in a non-cancellable dialog and hands it to the caller's callback
 * on confirm. The code view's listener copies every edit into password. After a rejected code, the
 * caller can use error() to show a message and a red input background, and the next edit restores
 * the normal background.
 */
package com.dallelix.ceres.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zallenex.nft.R.id
import com.dallelix.ceres.password.activity.PasswordActivity
import com.jyn.vcview.VerificationCodeView
import com.zallenex.nft.R

/**
 *@Description:赠送数字资产输入密码弹窗
 */
class PresentPasswordDialog(context: Context, val callback: (String) -> Unit) : Dialog(context) {
    private var password: String = ""
    /**
     * Set by error() and cleared on the next text change, so the background is swapped back once
     * per error.
     */
    private var needRecoverBg = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_present_password)
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        findViewById<ImageView>(id.imgClose).setOnClickListener {
            findViewById<VerificationCodeView>(id.viewPassword).setEmpty()
            dismiss()
        }
        findViewById<VerificationCodeView>(id.viewPassword).setOnCodeFinishListener(PasswordCodeListener())
        findViewById<TextView>(id.textAffirm).setOnClickListener {
            // Only exactly six characters reach the callback; a five-character entry shows the
            // hint toast instead. The dialog does not dismiss itself here, so the caller decides
            // whether to close it or call error().
            if (!password.isNullOrEmpty() && password.length == 6) {
                callback(password)
                findViewById<VerificationCodeView>(id.viewPassword).setEmpty()
            } else {
                Toast.makeText(context, R.string.password_settings_hint, Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(id.textGoto).setOnClickListener {
            PasswordActivity.start(context)
        }
    }

    fun error(msg: String) {
        findViewById<TextView>(id.textHint).text = msg
        findViewById<VerificationCodeView>(id.viewPassword).setmEtTextBg(R.drawable.bg_ff5959_round_4dp)
        needRecoverBg = true
    }

    inner class PasswordCodeListener : VerificationCodeView.OnCodeFinishListener {
        override fun onTextChange(view: View?, content: String?) {
            if (needRecoverBg) {
                findViewById<VerificationCodeView>(id.viewPassword).setmEtTextBg(R.drawable.bg_9f9480_round_4dp)
                needRecoverBg = false
            }
            password = content ?: ""
        }

        /**
         * Completion runs the same path as a text change, so the final code is stored even if only
         * this callback fires.
         */
        override fun onComplete(view: View?, content: String?) {
            onTextChange(view, content)
        }
    }
}
