/*
 * Renders one day cell of the agenda grid. It shows the day label, an appointment marker and a
 * note marker taken from the day's event types, and a text style chosen from the day's state.
 * Tapping the label reports the day through onInteraction as OnDaySelected.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.day

import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemCalendarAgendaDayBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.models.calendar.CalendarDayState
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.screens.home.calendar.CalendarInteraction

class AgendaListDayHolder(
    parent: ViewGroup,
    val onInteraction: (CalendarInteraction) -> Unit,
) : BaseHolder<AgendaListDayItem>(parent, R.layout.item_calendar_agenda_day) {

    private val binding = ItemCalendarAgendaDayBinding.bind(itemView)

    override fun bind(item: AgendaListDayItem) {
        val day = item.day

        binding.day.text = day.label

        // Both markers are set to either visible or gone on every bind because holders are reused.
        // A recycled cell would otherwise keep a marker from an earlier day. Example: eventTypes =
        // [Note] hides the appointment marker and shows the note marker.
        day.eventTypes.let {
            val hasAppointment = it.contains(EventType.Appointment)
            if (hasAppointment) {
                binding.appointment.visible()
            } else if (!hasAppointment) {
                binding.appointment.gone()
            }

            val hasNote = it.contains(EventType.Note)
            if (hasNote) {
                binding.note.visible()
            } else if (!hasNote) {
                binding.note.gone()
            }
        }

        // The listener is replaced on each bind and captures this bind's day, so a recycled cell
        // reports the day it currently shows.
        binding.day.setOnClickListener {
            onInteraction.invoke(CalendarInteraction.OnDaySelected(day))
        }

        // Each of the four branches sets text color, font and background together, so no style is
        // left over from an earlier bind.
        when(day.state) {
            CalendarDayState.Today -> setCurrentDay()
            CalendarDayState.CurrentMonth -> setDayCurrentMonth()
            CalendarDayState.Selected -> setSelectedDay()
            CalendarDayState.OtherMonth -> setDayOtherMonth()
        }
    }

    /**
     * Selected is the only style with white text on the blue round background. Today uses blue
     * bold text, and the current-month and other-month styles differ only in text color.
     */
    private fun setSelectedDay() {
        binding.day.setTextColor(R.color.white.asColor(context))
        binding.day.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        binding.day.setBackgroundResource(R.drawable.bg_button_round_dodger_blue)
    }

    private fun setCurrentDay() {
        binding.day.setTextColor(R.color.dodgerBlue.asColor(context))
        binding.day.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        binding.day.setBackgroundResource(R.drawable.bg_button_round)
    }

    private fun setDayCurrentMonth() {
        binding.day.setTextColor(R.color.black.asColor(context))
        binding.day.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        binding.day.setBackgroundResource(R.drawable.bg_button_round)
    }

    private fun setDayOtherMonth() {
        binding.day.setTextColor(R.color.black_10.asColor(context))
        binding.day.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        binding.day.setBackgroundResource(R.drawable.bg_button_round)
    }
}
