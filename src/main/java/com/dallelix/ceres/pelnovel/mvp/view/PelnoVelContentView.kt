/*
 * A ConstraintLayout that returns itself as its ViewProvider view, so a layout root of this type
 * can be handed straight to a presenter.
 */
package com.dallelix.ceres.pelnovel.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

/**
 * Root of the blind box layout, passed to PelnoVelContentPresenter.
 */
class PelnoVelContentView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): PelnoVelContentView = this

    companion object
}
