/*
 * Wraps one CalendarListSection as a list item whose getViewType returns 1 for every instance,
 * whatever the section holds.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.section

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.calendar.CalendarListSection

class CalendarListSectionItem(val section: CalendarListSection) : BaseClassicItem() {

    override fun getViewType(): Int = 1
}
