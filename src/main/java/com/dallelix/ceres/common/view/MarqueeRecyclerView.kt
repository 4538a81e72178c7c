/*
 * Scrolls the list by itself. start posts the scroller runnable, which moves the list by STEP
 * pixels, then posts itself again after INTERVAL while running stays true. stop clears the flag
 * and drops the pending post. The layout manager picks the axis: horizontal if it can scroll that
 * way, else vertical.
 */
package com.dallelix.ceres.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动滚动的 RecyclerView（首页公告的跑马灯）：start 后按布局方向一直滚动，stop 停下。
 * 循环由 LooperLayoutManager 负责。
 */
class MarqueeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var autoRun = false

    private var running = false

    private val scroller = object : Runnable {
        override fun run() {
            // The flag check ends a loop whose run was already taken off the queue when stop came.
            if (!running) return
            if (layoutManager?.canScrollHorizontally() == true) scrollBy(STEP, 0) else scrollBy(0, STEP)
            postDelayed(this, INTERVAL)
        }
    }

    /** 为 true 时 start 才会滚动 */
    fun setAutoRun(autoRun: Boolean) {
        this.autoRun = autoRun
    }

    fun start() {
        // A second start while running returns here, so two posting loops never overlap.
        if (!autoRun || running) return
        running = true
        postDelayed(scroller, INTERVAL)
    }

    fun stop() {
        running = false
        removeCallbacks(scroller)
    }

    companion object {
        /**
         * 2 px every 30 ms comes to about 67 px per second.
         */
        private const val STEP = 2
        private const val INTERVAL = 30L
    }
}
