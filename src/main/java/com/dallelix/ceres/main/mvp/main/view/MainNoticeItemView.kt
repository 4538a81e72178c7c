/*
 * A notice-row ConstraintLayout that is its own ViewProvider and is built from
 * item_main_notice_view by the companion's inflate.
 */
package com.dallelix.ceres.main.mvp.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class MainNoticeItemView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun getView(): MainNoticeItemView = this

    companion object {
        fun inflate(parent: ViewGroup): MainNoticeItemView {
            val inflater = LayoutInflater.from(parent.context)
            // With attachToRoot false, the root gets layout params from parent but stays detached
            // until the caller adds it.
            val view = inflater.inflate(R.layout.item_main_notice_view, parent, false)
            // The cast fails unless item_main_notice_view has MainNoticeItemView as its root.
            return view as MainNoticeItemView
        }
    }
}
