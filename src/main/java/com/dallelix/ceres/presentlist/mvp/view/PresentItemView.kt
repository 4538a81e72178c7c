/*
 * One present row: a ConstraintLayout that is its own ViewProvider, built from
 * R.layout.item_present_view.
 */
package com.dallelix.ceres.presentlist.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class PresentItemView : ConstraintLayout, ViewProvider {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): PresentItemView {
        return this
    }


    companion object {
        fun inflate(parent: ViewGroup): PresentItemView {
            // attachToRoot is false, so the caller adds the row itself; the cast requires the
            // layout's root to be a PresentItemView.
            return LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_present_view, parent, false) as PresentItemView
        }
    }
}
