/*
 * Turns a RecyclerView's scroll callbacks into a callback that carries the adapter position a
 * SnapHelper would settle on. The callback fires only when that position differs from the last one
 * reported. In NOTIFY_ON_SCROLL mode, every onScrolled call checks the position. In
 * NOTIFY_ON_SCROLL_STATE_IDLE mode, the check runs only when a gesture that entered the dragging
 * state comes to rest.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.slider.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class WeekSliderSnapListener(
        private val snapHelper: SnapHelper,
        private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
        private val onSnapPositionChangeListener: (position: Int) -> Unit) : RecyclerView.OnScrollListener() {

    /**
     * Last position passed to the callback. It starts at NO_POSITION, so the first real snap
     * position found is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    private var previousState: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Set when dragging starts and cleared when the list next goes idle, so idle-mode
     * notifications skip scrolls that never entered the dragging state.
     */
    private var manualScroll: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (previousState == RecyclerView.SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_DRAGGING
        ) {
            manualScroll = true
        }

        // This check must stay above the reset below, or the flag would already be false when idle
        // arrives.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE
            && manualScroll
        ) {
            maybeNotifySnapPositionChange(recyclerView)
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) manualScroll = false
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        // Can be NO_POSITION when there is no layout manager or no snap view; that value is
        // reported like any other if it differs from the stored one.
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        val snapPositionChanged = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            onSnapPositionChangeListener(snapPosition)
            this.snapPosition = snapPosition
        }
    }

    /**
     * Chooses whether the position is checked on every scroll step or only once a manual drag
     * settles.
     */
    enum class Behavior {

        NOTIFY_ON_SCROLL,

        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
