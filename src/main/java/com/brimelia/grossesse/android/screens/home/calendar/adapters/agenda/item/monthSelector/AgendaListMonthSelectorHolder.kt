/*
 * Binds the agenda month header. It sets the month label and shows each arrow only when the
 * CalendarMonth allows moving that way. Arrow taps go to the onMonthChanged callback supplied by
 * the creator, which receives true for the next month and false for the previous one. The holder
 * keeps no month state of its own.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.monthSelector

import android.view.ViewGroup
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemCalendarAgendaMonthSelectorBinding
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder

class AgendaListMonthSelectorHolder(
    parent: ViewGroup,
    val onMonthChanged: (Boolean) -> Unit
) : BaseHolder<AgendaListMonthSelectorItem>(parent, R.layout.item_calendar_agenda_month_selector) {

    private val binding = ItemCalendarAgendaMonthSelectorBinding.bind(itemView)

    override fun bind(item: AgendaListMonthSelectorItem) {
        binding.month.setText(item.month.label)

        if (item.month.canSelectNextMonth) {
            binding.nextMonth.visible()
        } else {
            binding.nextMonth.gone()
        }
        if (item.month.canSelectPreviousMonth) {
            binding.previousMonth.visible()
        } else {
            binding.previousMonth.gone()
        }

        // Listeners are reassigned on every bind, so a reused row never keeps a callback from an
        // earlier item.
        binding.previousMonth.setOnClickListener {
            onMonthChanged(false)
        }

        binding.nextMonth.setOnClickListener {
            onMonthChanged(true)
        }
    }
}
