/*
 * Shows a dialog that displays the box id and prize text passed to the constructor; the confirm
 * text is its only control and just dismisses it.
 */
package com.dallelix.ceres.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.zallenex.nft.R.id
import com.zallenex.nft.R

/**
 *@Description:盲盒开启弹窗
 */
class BlindDialog(context: Context, private val prize: String, private val boxId: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_blind)
        initView()
        // Back presses and outside taps are ignored, so only the confirm view closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        findViewById<TextView>(id.textBoxId).text = boxId
        findViewById<TextView>(id.textPrize).text = prize
        findViewById<TextView>(id.textAffirm).setOnClickListener { dismiss() }
    }
}
