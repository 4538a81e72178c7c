/*
 * A ConstraintLayout that satisfies ViewProvider by returning itself, so layout XML can declare it
 * and callers get it back as its own type.
 */
package com.dallelix.ceres.order2.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class MineOrderContentView : ConstraintLayout, ViewProvider {

    companion object {}

    constructor(context: Context) : super(context)
    /**
     * Layout inflation uses this constructor and passes in the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): MineOrderContentView {
        return this
    }
}
