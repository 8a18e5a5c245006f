/*
 * Row with no data that CalendarListAdapter.setup adds on its own when there are no sections. It
 * reports the Empty view type.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.empty

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.CalendarListViewTypes

class CalendarListEmptyItem : BaseClassicItem() {

    override fun getViewType(): Int = CalendarListViewTypes.Empty

}
