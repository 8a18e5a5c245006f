/*
 * View type codes shared by the calendar list items and the switch in
 * CalendarListAdapter.buildViewHolder.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item

object CalendarListViewTypes {
    const val Empty = 0
    const val Section = 1
    const val Entry = 2
}
