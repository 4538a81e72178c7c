/*
 * A ConstraintLayout that returns itself from ViewProvider.getView. It can be built from code or
 * inflated from layout XML.
 */
package com.dallelix.ceres.password.mvp.finish.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class PasswordDoneView : ConstraintLayout, ViewProvider {

    override fun getView(): PasswordDoneView = this

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object
}
