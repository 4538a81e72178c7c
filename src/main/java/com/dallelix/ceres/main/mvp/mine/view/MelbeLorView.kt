/*
 * A ConstraintLayout that acts as its own ViewProvider, with a two-argument constructor so it can
 * be declared in layout XML.
 */
package com.dallelix.ceres.main.mvp.mine.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class MelbeLorView : ConstraintLayout, ViewProvider {

    companion object {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun getView(): MelbeLorView = this
}
