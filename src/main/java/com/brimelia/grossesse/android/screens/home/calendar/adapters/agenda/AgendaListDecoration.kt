package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimelia.grossesse.android.extensions.dp
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.AgendaListViewTypes

/**
 * Spacing of a month page grid: a gap under the month selector row and a few dp between the rows
 * of day indicators and days.
 */
class AgendaListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        when (parent.adapter?.getItemViewType(position)) {
            AgendaListViewTypes.MonthSelector -> outRect.bottom = 8.dp
            AgendaListViewTypes.DayIndicator -> outRect.bottom = 4.dp
            AgendaListViewTypes.Day -> outRect.set(0, 2.dp, 0, 2.dp)
        }
    }
}
