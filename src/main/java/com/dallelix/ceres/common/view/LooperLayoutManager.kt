/*
 * Lays out children along one axis, starting from the padded start edge, and on each scroll adds
 * items at the moving edge. When loop is on, positions wrap from the last item to 0 and from 0 to
 * the last. Children entirely outside the padded area are then recycled. All coordinates are
 * relative to the padding, with space() as the usable length. No scroll position is stored, so
 * every layout pass starts again from position 0 at offset 0.
 */
package com.dallelix.ceres.common.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 首尾相接的线性布局：滚到最后一项之后接着显示第一项（setLoopEnabled(false) 时到头即停）。
 * 默认横向，setHorizontal(false) 为纵向。
 */
class LooperLayoutManager : RecyclerView.LayoutManager() {

    /**
     * No relayout is requested, so the change applies from the next scroll.
     */
    private var loopEnabled = true

    private var horizontal = true

    fun setLoopEnabled(loopEnabled: Boolean) {
        this.loopEnabled = loopEnabled
    }

    fun setHorizontal(horizontal: Boolean) {
        this.horizontal = horizontal
        // Relayout so the children line up along the new axis.
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = horizontal

    override fun canScrollVertically(): Boolean = !horizontal

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var offset = 0
        var position = 0
        // Fills until the area is covered or the items run out; no wrapping happens here.
        while (offset < space() && position < itemCount) {
            val next = addAt(recycler, position++, offset, true)
            // A zero-size item would never advance the offset, so filling stops.
            if (next == offset) break
            offset = next
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dy, recycler)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || delta == 0) return 0
        var consumed = delta
        if (delta > 0) {
            // 在尾部补上后续的项
            while (end(getChildAt(childCount - 1)!!) - delta < space()) {
                val last = getChildAt(childCount - 1)!!
                val next = getPosition(last) + 1
                if (next >= itemCount && !loopEnabled) {
                    // With loop off, the scroll stops where the last child meets the far edge: end
                    // 1050, space 1000 and delta 100 consume 50, and a child already flush
                    // consumes 0.
                    consumed = minOf(delta, maxOf(0, end(last) - space()))
                    break
                }
                // A position past the end wraps to 0, and a zero-size child stops the filling.
                if (addAt(recycler, if (next >= itemCount) 0 else next, end(last), true) == end(last)) break
            }
        } else {
            // 在头部补上前面的项
            while (start(getChildAt(0)!!) - delta > 0) {
                val first = getChildAt(0)!!
                val previous = getPosition(first) - 1
                if (previous < 0 && !loopEnabled) {
                    // delta is negative here: a start of -30 with delta -100 consumes -30.
                    consumed = maxOf(delta, minOf(0, start(first)))
                    break
                }
                // A position before 0 wraps to itemCount - 1.
                if (addAt(recycler, if (previous < 0) itemCount - 1 else previous, start(first), false) == start(first)) break
            }
        }
        if (horizontal) offsetChildrenHorizontal(-consumed) else offsetChildrenVertical(-consumed)
        // 回收移出可见区域的项
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)!!
            if (end(child) <= 0 || start(child) >= space()) removeAndRecycleView(child, recycler)
        }
        // A value smaller than delta in magnitude tells RecyclerView that the edge was reached.
        return consumed
    }

    /** 把 position 的项放在 edge 之后（atEnd）或之前，返回它另一边的位置 */
    private fun addAt(recycler: RecyclerView.Recycler, position: Int, edge: Int, atEnd: Boolean): Int {
        val view = recycler.getViewForPosition(position)
        // Index 0 keeps child order matching screen order, so the first and last children are the
        // visible ends.
        if (atEnd) addView(view) else addView(view, 0)
        measureChildWithMargins(view, 0, 0)
        val size = if (horizontal) getDecoratedMeasuredWidth(view) else getDecoratedMeasuredHeight(view)
        val from = if (atEnd) edge else edge - size
        if (horizontal) {
            layoutDecoratedWithMargins(view, paddingLeft + from, paddingTop, paddingLeft + from + size, paddingTop + getDecoratedMeasuredHeight(view))
        } else {
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop + from, paddingLeft + getDecoratedMeasuredWidth(view), paddingTop + from + size)
        }
        // With edge 200 and size 80, atEnd lays it at 200..280 and returns 280; otherwise it lays
        // it at 120..200 and returns 120.
        return if (atEnd) from + size else from
    }

    private fun space(): Int =
        if (horizontal) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom

    private fun start(view: View): Int =
        if (horizontal) getDecoratedLeft(view) - paddingLeft else getDecoratedTop(view) - paddingTop

    private fun end(view: View): Int =
        if (horizontal) getDecoratedRight(view) - paddingLeft else getDecoratedBottom(view) - paddingTop
}
