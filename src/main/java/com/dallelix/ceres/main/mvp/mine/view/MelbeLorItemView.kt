/*
 * A ConstraintLayout list item that is its own ViewProvider and is built by the companion's
 * inflate from item_mine_digital_view1.
 */
package com.dallelix.ceres.main.mvp.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class MelbeLorItemView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun getView(): MelbeLorItemView = this

    companion object {
        fun inflate(parent: ViewGroup): MelbeLorItemView {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false, so parent only lends its layout params, and the returned view
            // is not yet added to parent and must be attached by the caller.
            val view = inflater.inflate(R.layout.item_mine_digital_view1, parent, false)
            // The cast fails unless item_mine_digital_view1 has MelbeLorItemView as its root.
            return view as MelbeLorItemView
        }
    }
}
