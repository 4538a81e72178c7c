package com.dallelix.ceres.pelnovel.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider
import com.zallenex.nft.R

class PelnoVelItemView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): PelnoVelItemView = this

    companion object {
        /**
         * The cast needs the layout root to be PelnoVelItemView. The view is returned unattached
         * for the caller to add.
         */
        fun inflate(parent: ViewGroup): PelnoVelItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_blind_box_view, parent, false) as PelnoVelItemView
    }
}
