package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimelia.grossesse.android.extensions.dp
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.CalendarListViewTypes

/**
 * Vertical spacing of the event list: a gap above each day section except the first, a small gap
 * under each entry, and room under the last row so the add button does not cover it.
 */
class CalendarListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter ?: return

        when (adapter.getItemViewType(position)) {
            CalendarListViewTypes.Section -> if (position > 0) outRect.top = 16.dp
            CalendarListViewTypes.Entry -> outRect.bottom = 8.dp
        }
        if (position == adapter.itemCount - 1) outRect.bottom = 88.dp
    }
}
