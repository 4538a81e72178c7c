/*
 * A ConstraintLayout that is its own ViewProvider: getView returns this instance, and the attrs
 * constructor lets layout XML inflate it.
 */
package com.dallelix.ceres.present.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class PresentNoteContentView : ConstraintLayout, ViewProvider {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): PresentNoteContentView = this

    companion object
}
