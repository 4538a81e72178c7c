/*
 * Layout container for the picture page that hands itself to presenters through ViewProvider.
 */
package com.dallelix.ceres.camera.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class PictureContentView : ConstraintLayout, ViewProvider {

    companion object {}

    constructor(context: Context) : super(context)

    /**
     * Layout inflation uses this two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): PictureContentView = this
}
