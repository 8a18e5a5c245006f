package com.brimelia.grossesse.android.screens.home.week.adapter.slider.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal week slider: the week snapped to the centre is the activated one.
 */
class WeekSliderRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val snapHelper = LinearSnapHelper()
    private var paddedWidth = 0

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        clipToPadding = false
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val snapView = layoutManager?.let(snapHelper::findSnapView)
                children.forEach { it.isActivated = it == snapView }
            }
        })
    }

    /**
     * Reports the snapped position after a user scroll; scrolls started from code do not report.
     */
    fun setOnSnapPositionChange(listener: (Int) -> Unit) =
        setSnapListener(snapHelper, WeekSliderSnapListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, listener)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Side paddings let the first and last weeks reach the centre
        if (paddedWidth != width) {
            val child = getChildAt(0) ?: return
            paddedWidth = width
            val padding = (width - child.width) / 2
            setPadding(padding, paddingTop, padding, paddingBottom)
        }
    }

    /**
     * Scrolls until the week at [position] is centred.
     */
    override fun smoothScrollToPosition(position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    }
}
