/*
 * Fills the agenda day-indicator row. The holder inflates item_calendar_agenda_day_indicator
 * through BaseHolder and keeps the view binding in a field, and each bind writes the item's
 * dayIndicator text into the day view.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.dayIndicator

import android.view.ViewGroup
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemCalendarAgendaDayIndicatorBinding
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder

class AgendaListDayIndicatorHolder(
    parent: ViewGroup
) : BaseHolder<AgendaListDayIndicatorItem>(parent, R.layout.item_calendar_agenda_day_indicator) {

    private val binding = ItemCalendarAgendaDayIndicatorBinding.bind(itemView)

    override fun bind(item: AgendaListDayIndicatorItem) {
        binding.day.setText(item.dayIndicator)
    }
}
