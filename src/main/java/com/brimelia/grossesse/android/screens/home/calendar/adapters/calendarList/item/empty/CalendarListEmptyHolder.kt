/*
 * Holder for the empty calendar list row. It only inflates item_calendar_list_empty and binds no
 * item data.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.empty

import android.view.ViewGroup
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder

class CalendarListEmptyHolder(
    parent: ViewGroup
) : BaseHolder<CalendarListEmptyItem>(parent, R.layout.item_calendar_list_empty)
