/*
 * Layout container for the pelno vel details footer that hands itself to presenters through
 * ViewProvider.
 */
package com.dallelix.ceres.telvira.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class PelnoVelDetailsFooterView : ConstraintLayout, ViewProvider {

    companion object {}

    constructor(context: Context) : super(context)

    /**
     * Layout inflation uses this two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): PelnoVelDetailsFooterView = this
}
