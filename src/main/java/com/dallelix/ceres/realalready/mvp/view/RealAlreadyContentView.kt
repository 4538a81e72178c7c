/*
 * Root view of the RealAlready layout: a ConstraintLayout that can be inflated from XML and
 * returns itself through ViewProvider for RealAlreadyPresenter.
 */
package com.dallelix.ceres.realalready.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class RealAlreadyContentView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): RealAlreadyContentView = this

    companion object

}
