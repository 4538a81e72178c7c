/*
 * A ConstraintLayout footer for the details list that hands itself back through
 * ViewProvider.getView. Instances come from inflating a layout resource, so its layout sets the
 * children.
 */
package com.dallelix.ceres.melbelor.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class MelbeLorDetailsFooterView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun getView(): MelbeLorDetailsFooterView {
        return this
    }

    companion object {
        /**
         * attachToRoot is false, so the parent is used only for layout params and the caller must
         * add the view itself; the cast fails unless the layout's root element is this class.
         */
        fun newInstance(parent: ViewGroup): MelbeLorDetailsFooterView {
            return LayoutInflater.from(parent.context)
                    .inflate(
                            R.layout.item_mine_digital_details_footer_view,
                            parent,
                            false,
                    ) as MelbeLorDetailsFooterView
        }
    }
}
