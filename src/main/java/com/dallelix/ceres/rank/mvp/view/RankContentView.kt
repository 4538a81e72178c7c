/*
 * Root view of the rank layout: a ConstraintLayout that can be inflated from XML and hands itself
 * to RankContentPresenter through ViewProvider.
 */
package com.dallelix.ceres.rank.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class RankContentView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): RankContentView = this

    companion object

}
