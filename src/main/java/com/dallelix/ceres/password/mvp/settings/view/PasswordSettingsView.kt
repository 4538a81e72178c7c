/*
 * A ConstraintLayout serving as the password settings view. Its ViewProvider.getView returns this
 * instance, and it supports creation from code or XML.
 */
package com.dallelix.ceres.password.mvp.settings.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class PasswordSettingsView : ConstraintLayout, ViewProvider {

    override fun getView(): PasswordSettingsView = this

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object
}
