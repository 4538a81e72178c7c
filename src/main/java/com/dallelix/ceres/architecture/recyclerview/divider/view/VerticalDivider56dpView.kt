/*
 * A ConstraintLayout that serves as its own ViewProvider and is created by inflating a layout
 * whose root element must be this class.
 */
package com.dallelix.ceres.architecture.recyclerview.divider.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider
import com.zallenex.nft.R

class VerticalDivider56dpView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): VerticalDivider56dpView = this

    companion object {
        /**
         * The view comes back unattached for the caller to add. The cast throws if the layout root
         * is any other type.
         */
        fun inflate(parent: ViewGroup): VerticalDivider56dpView {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.vertical_divider_56dp_view, parent, false) as VerticalDivider56dpView
        }
    }
}
