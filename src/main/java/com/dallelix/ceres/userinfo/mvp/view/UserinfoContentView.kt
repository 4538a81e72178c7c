/*
 * A ConstraintLayout that serves as its own ViewProvider by returning itself from getView. The
 * AttributeSet constructor lets it be inflated from layout XML.
 */
package com.dallelix.ceres.userinfo.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class UserinfoContentView : ConstraintLayout, ViewProvider {

    companion object {}
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): UserinfoContentView {
        return this
    }
}
