// Stand-in for com.jyn.vcview.VerificationCodeView (the library is not served): a small working code
// input, one six-digit masked field, with the members the app calls.
package com.jyn.vcview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {

    /** Told of each change of the code (onTextChange) and of a code with all its digits (onComplete). */
    interface OnCodeFinishListener {
        fun onTextChange(view: View?, content: String?)

        fun onComplete(view: View?, content: String?)
    }

    private var listener: OnCodeFinishListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                listener?.onTextChange(this@VerificationCodeView, code)
                if (code.length == LENGTH) listener?.onComplete(this@VerificationCodeView, code)
            }
        })
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        this.listener = listener
    }

    fun setEmpty() {
        setText("")
    }

    fun setmEtTextBg(resId: Int) {
        setBackgroundResource(resId)
    }

    companion object {
        private const val LENGTH = 6
    }
}
