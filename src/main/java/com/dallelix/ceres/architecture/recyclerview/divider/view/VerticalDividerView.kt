/*
 * A ConstraintLayout that returns itself as its ViewProvider view and is built from a layout whose
 * root must be this class.
 */
package com.dallelix.ceres.architecture.recyclerview.divider.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider
import com.zallenex.nft.R

class VerticalDividerView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): VerticalDividerView = this

    companion object {
        /**
         * Inflated with attachToRoot false, so the caller owns adding it. A different root type in
         * the layout makes the cast fail.
         */
        fun inflate(parent: ViewGroup): VerticalDividerView {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.view_vertical_divider, parent, false) as VerticalDividerView
        }
    }
}
