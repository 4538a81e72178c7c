/*
 * A ConstraintLayout that serves as its own ViewProvider by returning itself from getView, with a
 * two-argument constructor so layout XML can inflate it.
 */
package com.dallelix.ceres.main.mvp.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class MainContentView : ConstraintLayout, ViewProvider {

    companion object {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun getView(): MainContentView = this
}
