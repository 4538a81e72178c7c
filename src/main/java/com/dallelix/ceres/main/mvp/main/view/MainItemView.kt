/*
 * A ConstraintLayout list item that is its own ViewProvider and is created from item_main_view by
 * the companion's inflate.
 */
package com.dallelix.ceres.main.mvp.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class MainItemView : ConstraintLayout, ViewProvider {

    companion object {
        fun inflate(parent: ViewGroup): MainItemView {
            val inflater = LayoutInflater.from(parent.context)
            // Because attachToRoot is false, parent only supplies layout params, and the caller
            // must add the view.
            val view = inflater.inflate(R.layout.item_main_view, parent, false)
            // This throws ClassCastException unless the layout root is MainItemView.
            return view as MainItemView
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun getView(): MainItemView = this
}
