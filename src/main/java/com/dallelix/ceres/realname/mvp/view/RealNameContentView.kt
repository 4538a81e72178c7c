/*
 * A ConstraintLayout that returns itself from ViewProvider.getView, with one constructor for
 * creation in code and one for XML inflation.
 */
package com.dallelix.ceres.realname.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class RealNameContentView : ConstraintLayout, ViewProvider{

    override fun getView(): RealNameContentView = this
    
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

}
