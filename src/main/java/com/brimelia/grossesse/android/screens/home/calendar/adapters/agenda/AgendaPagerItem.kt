/*
 * Wraps one CalendarMonth as a pager page, with fixed view type 0.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.calendar.CalendarMonth

class AgendaPagerItem(
    val calendarMonth: CalendarMonth,
) : BaseClassicItem() {
    override fun getViewType(): Int = 0
}
