/*
 * Provides the row view for an invite item: a ConstraintLayout inflated from item_invite_view that
 * returns itself through ViewProvider.
 */
package com.dallelix.ceres.invite.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class InviteItemView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object {
        // The root of item_invite_view must be an InviteItemView or the cast throws. Passing false
        // for attachToRoot leaves adding the view to the caller.
        fun inflate(parent: ViewGroup): InviteItemView {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.item_invite_view,
                parent,
                false
            ) as InviteItemView
        }
    }

    override fun getView() = this
}
