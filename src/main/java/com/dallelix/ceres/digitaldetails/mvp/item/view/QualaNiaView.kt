/*
 * A detail view that is its own ViewProvider and is built from a layout resource through
 * inflateDetail instead of being constructed in code.
 */
package com.dallelix.ceres.digitaldetails.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class QualaNiaView : ConstraintLayout, ViewProvider {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): QualaNiaView {
        return this
    }

    companion object {
        /**
         * The cast requires the layout's root element to be this class, or it throws
         * ClassCastException; attachToRoot false leaves adding the view to the caller while parent
         * still supplies the LayoutParams.
         */
        fun inflateDetail(parent: ViewGroup): QualaNiaView {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_digital_detail_view, parent, false) as QualaNiaView
        }
    }
}
