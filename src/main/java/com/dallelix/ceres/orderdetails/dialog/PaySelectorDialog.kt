/*
 * A dialog anchored to the bottom of the screen that shows a formatted price; tapping the pay text
 * runs the caller's callback and then closes the dialog.
 */
package com.dallelix.ceres.orderdetails.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.common.ResUtils
import com.zallenex.nft.R.id
import com.zallenex.nft.R

class PaySelectorDialog(context: Context, themeResId: Int, val price: String, val callback: () -> Unit) :
    AlertDialog(context, themeResId) {

    /**
     * Must run after setContentView, because before that findViewById finds nothing and setting
     * text on it throws.
     */
    private fun initView() {
        findViewById<TextView>(id.textPrice).text =
            ResUtils.getFormattedString(R.string.money, price)
        findViewById<TextView>(id.textPay).setOnClickListener {
            // The callback runs first, so it executes while the dialog is still showing.
            callback()
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay_view)
        window?.setGravity(Gravity.BOTTOM)
        initView()
    }
}
