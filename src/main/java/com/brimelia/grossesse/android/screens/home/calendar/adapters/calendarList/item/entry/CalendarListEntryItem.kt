/*
 * Row model that wraps one CalendarListEvent. CalendarListEntryHolder reads its type, title,
 * subtitle and isDeleteVisible, and passes the event back in interactions. It reports the Entry
 * view type.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.entry

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.CalendarListViewTypes
import com.brimelia.grossesse.models.calendar.CalendarListEvent

class CalendarListEntryItem(val event: CalendarListEvent) : BaseClassicItem() {

    override fun getViewType(): Int = CalendarListViewTypes.Entry

}
