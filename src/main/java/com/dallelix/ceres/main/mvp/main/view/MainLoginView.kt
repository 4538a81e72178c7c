/*
 * A ConstraintLayout that returns itself from getView as its ViewProvider, with the two-argument
 * constructor that XML inflation calls.
 */
package com.dallelix.ceres.main.mvp.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class MainLoginView : ConstraintLayout, ViewProvider {

    companion object {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun getView(): MainLoginView = this
}
