/*
 * A ConstraintLayout for the settings content that returns itself from ViewProvider.getView, with
 * constructors for code and for XML inflation.
 */
package com.dallelix.ceres.settings.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class SettingsContentView : ConstraintLayout, ViewProvider {

    override fun getView(): SettingsContentView = this
    
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

}
