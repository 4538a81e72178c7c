/*
 * Constraint layout for the full-screen content that returns itself as the view a presenter works
 * with; it can be created from code or inflated from XML.
 */
package com.dallelix.ceres.fullscreen.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class FullScreenContentView: ConstraintLayout, ViewProvider {

    companion object {

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): FullScreenContentView {
        return this
    }
}
