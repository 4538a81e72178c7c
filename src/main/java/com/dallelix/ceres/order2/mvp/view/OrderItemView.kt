/*
 * A ConstraintLayout list item that satisfies ViewProvider by returning itself, created through
 * inflateItem.
 */
package com.dallelix.ceres.order2.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class OrderItemView : ConstraintLayout, ViewProvider {

    companion object {
        /**
         * Inflates item_order_view without attaching it, so parent only supplies layout params;
         * the cast succeeds only if that layout's root element is this class, otherwise it throws
         * ClassCastException.
         */
        fun inflateItem(parent: ViewGroup): OrderItemView {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.item_order_view,
                parent,
                false
            ) as OrderItemView
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): OrderItemView {
        return this
    }
}
