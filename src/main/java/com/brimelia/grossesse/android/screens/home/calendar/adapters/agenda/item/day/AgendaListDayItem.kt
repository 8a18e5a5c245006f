/*
 * Wraps one CalendarDay as a grid cell. Its Day view type makes AgendaListAdapter build an
 * AgendaListDayHolder for it, and the span lookup gives it one column.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.day

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.AgendaListViewTypes
import com.brimelia.grossesse.models.calendar.CalendarDay

class AgendaListDayItem(
    val day: CalendarDay,
) : BaseClassicItem() {
    override fun getViewType(): Int = AgendaListViewTypes.Day
}
