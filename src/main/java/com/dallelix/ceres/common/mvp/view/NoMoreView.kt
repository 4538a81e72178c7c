/*
 * Inflates view_no_more as a ConstraintLayout subclass that returns itself as its ViewProvider
 * view; newInstance and create do the same thing.
 */
package com.dallelix.ceres.common.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class NoMoreView: ConstraintLayout, ViewProvider {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun getView(): NoMoreView {
        return this
    }

    companion object {
        fun newInstance(parent: ViewGroup): NoMoreView = create(parent)

        fun create(parent: ViewGroup): NoMoreView {
            // attachToRoot is false, so the caller adds the view; the cast holds only if the
            // layout's root element is NoMoreView.
            return LayoutInflater.from(parent.context).inflate(R.layout.view_no_more, parent, false) as NoMoreView
        }
    }
}
