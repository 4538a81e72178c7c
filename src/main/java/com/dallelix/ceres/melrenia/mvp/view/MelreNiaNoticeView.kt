/*
 * Defines a ConstraintLayout that serves as its own ViewProvider view. Its create factory inflates
 * item_mine_nft_notice_view against a parent.
 */
package com.dallelix.ceres.melrenia.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class MelreNiaNoticeView : ConstraintLayout, ViewProvider {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView() = this

    companion object {
        fun create(parent: ViewGroup): MelreNiaNoticeView {
            // With attachToRoot false the caller must add the view itself. A layout root of
            // another type makes the cast throw.
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mine_nft_notice_view, parent, false) as MelreNiaNoticeView
        }
    }
}
