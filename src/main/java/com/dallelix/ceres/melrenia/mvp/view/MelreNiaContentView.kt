/*
 * Defines a ConstraintLayout that returns itself as its ViewProvider view. MelreNiaFragment finds
 * it by id and casts to this type.
 */
package com.dallelix.ceres.melrenia.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class MelreNiaContentView : ConstraintLayout, ViewProvider {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView() = this

    companion object
}
