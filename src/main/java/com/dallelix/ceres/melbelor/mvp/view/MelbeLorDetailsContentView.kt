/*
 * A ConstraintLayout that hands itself back through ViewProvider.getView, so callers treating it
 * as a ViewProvider get this same instance.
 */
package com.dallelix.ceres.melbelor.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class MelbeLorDetailsContentView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): MelbeLorDetailsContentView {
        return this
    }

    companion object
}
