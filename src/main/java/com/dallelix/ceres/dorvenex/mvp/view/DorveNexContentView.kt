/*
 * Supplies a ConstraintLayout that can be inflated from XML and returns itself through
 * ViewProvider, so a presenter can hold it as its view.
 */
package com.dallelix.ceres.dorvenex.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class DorveNexContentView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): DorveNexContentView = this

    companion object

}
