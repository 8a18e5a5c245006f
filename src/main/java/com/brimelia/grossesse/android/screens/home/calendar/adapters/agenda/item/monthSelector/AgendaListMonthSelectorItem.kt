/*
 * Row model that wraps the CalendarMonth whose label and navigation flags
 * AgendaListMonthSelectorHolder reads, and reports view type 2.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.monthSelector

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.calendar.CalendarMonth

class AgendaListMonthSelectorItem(val month: CalendarMonth) : BaseClassicItem() {

    override fun getViewType(): Int = 2
}
