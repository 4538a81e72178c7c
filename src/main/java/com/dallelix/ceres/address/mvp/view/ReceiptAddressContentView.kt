/*
 * A ConstraintLayout that serves as its own ViewProvider, so getView hands back the layout itself.
 */
package com.dallelix.ceres.address.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import v4.ViewProvider

class ReceiptAddressContentView : ConstraintLayout, ViewProvider {
    constructor(context: Context) : super(context)
    /**
     * Layout inflation calls this two-argument constructor when the view is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): ReceiptAddressContentView = this
}
