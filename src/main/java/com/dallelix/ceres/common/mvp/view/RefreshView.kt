/*
 * Inflates view_refresh as a ConstraintLayout subclass that returns itself as its ViewProvider
 * view.
 */
package com.dallelix.ceres.common.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class RefreshView : ConstraintLayout, ViewProvider {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun getView(): RefreshView {
        return this
    }

    companion object {
        fun createView(parent: ViewGroup): RefreshView {
            // Not attached to parent, which only supplies layout params; the cast needs
            // RefreshView as the layout's root element.
            return LayoutInflater.from(parent.context).inflate(R.layout.view_refresh, parent, false) as RefreshView
        }
    }
}
