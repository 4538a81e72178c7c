/*
 * Row view for rank entries, created through newInstance, which inflates item_rank_view and casts
 * its root to this class.
 */
package com.dallelix.ceres.rank.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallenex.nft.R
import v4.ViewProvider

class RankItemView : ConstraintLayout, ViewProvider {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): RankItemView = this

    companion object{
        fun newInstance(parent: ViewGroup): RankItemView {
            // attachToRoot is false, so the caller adds the view itself while parent still
            // supplies the layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rank_view,parent,false)
            // This cast only succeeds when the root element of item_rank_view is a RankItemView.
            return view as RankItemView
        }
    }

}
