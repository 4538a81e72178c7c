/*
 * A ConstraintLayout that is its own ViewProvider, returning itself from getView; the AttributeSet
 * constructor lets layout XML inflate it.
 */
package com.dallelix.ceres.digitaldetails.mvp.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class QualaNiaContentView:ConstraintLayout,ViewProvider {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): QualaNiaContentView {
        return this
    }

    companion object
}
