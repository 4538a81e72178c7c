/*
 * A ConstraintLayout acting as its own ViewProvider, with the constructor that takes an
 * AttributeSet so XML layouts can inflate it.
 */
package com.dallelix.ceres.main.mvp.tab.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class MainTabView : ConstraintLayout, ViewProvider {

    companion object {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun getView(): MainTabView = this
}
