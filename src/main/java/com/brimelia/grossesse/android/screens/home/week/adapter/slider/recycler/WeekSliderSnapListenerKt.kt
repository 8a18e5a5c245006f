/*
 * Extension helpers for the week slider. One asks a SnapHelper which adapter position it would
 * snap to, and the other attaches a WeekSliderSnapListener that uses that helper.
 */
@file:JvmName("WeekSliderSnapListenerKt")

package com.brimelia.grossesse.android.screens.home.week.adapter.slider.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Returns NO_POSITION when the list has no layout manager yet or the helper finds no view to
    // snap to.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun RecyclerView.setSnapListener(
        snapHelper: SnapHelper,
        behavior: WeekSliderSnapListener.Behavior = WeekSliderSnapListener.Behavior.NOTIFY_ON_SCROLL,
        onSnapPositionChangeListener: (position: Int) -> Unit) {

    // Adds a listener rather than replacing one, so calling this twice fires the callback twice
    // per change.
    addOnScrollListener(
            WeekSliderSnapListener(
                    snapHelper,
                    behavior,
                    onSnapPositionChangeListener
            )
    )
}
