/*
 * Acts as the invite list screen's content container, a ConstraintLayout that returns itself as
 * ViewProvider's view.
 */
package com.dallelix.ceres.invite.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class InviteListContentView : ConstraintLayout, ViewProvider {

    companion object {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView() = this
}
