/*
 * A ConstraintLayout for the account-security content that returns itself from
 * ViewProvider.getView; the two-argument constructor allows XML inflation.
 */
package com.dallelix.ceres.safe.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class SafeContentView : ConstraintLayout, ViewProvider {

    override fun getView(): SafeContentView = this

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

}
