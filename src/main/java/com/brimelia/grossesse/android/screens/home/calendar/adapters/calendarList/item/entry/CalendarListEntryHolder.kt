/*
 * Binds one calendar event row that scrolls sideways to reveal a delete area. bind sets the type
 * icon and background, the title and the subtitle, and sends taps on the entry and delete areas to
 * onInteraction. When the finger is released, it reports whether the row was left open or closed.
 * On each bind, the scroll position is set from event.isDeleteVisible, fully right or fully left.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.entry

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemCalendarListEntryBinding
import com.brimelia.grossesse.android.extensions.getDp
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.screens.home.calendar.CalendarInteraction

class CalendarListEntryHolder(
    parent: ViewGroup,
    val onInteraction: (CalendarInteraction) -> Unit
) : BaseHolder<CalendarListEntryItem>(parent, R.layout.item_calendar_list_entry) {

    private val binding = ItemCalendarListEntryBinding.bind(itemView)

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(item: CalendarListEntryItem) {
        val event = item.event
        // Only Appointment and Note set an icon and a colour; any other type leaves both views as
        // they are.
        when (event.type) {
            EventType.Appointment -> {
                setEventTypeUI(R.color.greenAppointment20, R.drawable.ic_appointment)
            }

            EventType.Note -> {
                setEventTypeUI(R.color.yellowNote20, R.drawable.ic_note)
            }

            else -> {

            }
        }

        binding.title.setText(event.title)
        binding.body.setText(event.subtitle)

        binding.layoutEntry.setOnClickListener {
            onInteraction(CalendarInteraction.OnEventSelected(item.event))
        }
        // Clipping to the background outline makes the content follow the shape of the background
        // drawable.
        binding.layoutEntry.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.layoutEntry.clipToOutline = true

        binding.layoutDelete.setOnClickListener {
            onInteraction(CalendarInteraction.OnDelete(event))
        }
        binding.layoutDelete.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.layoutDelete.clipToOutline = true

        // On release, reveal the delete action once scrolled past half its width, otherwise hide it
        binding.scroll.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The view parameter is nullable here, and a null view reports nothing. The
                // threshold uses integer division: with a 200 px delete area and 20.getDp()
                // returning 40, the threshold is 120, so a release at scrollX 130 opens the row
                // and a release at 100 closes it.
                val xPos = view?.scrollX
                if (xPos != null && xPos > (binding.layoutDelete.width + 20.getDp()) / 2) {
                    onInteraction(CalendarInteraction.OnDeleteEventVisible(item.event))
                } else if (xPos != null) {
                    onInteraction(CalendarInteraction.OnDeleteHidden)
                }
            }
            // Returning false leaves the touch unconsumed, so the scroll view still performs its
            // own scrolling.
            false
        }
        binding.scroll.isSmoothScrollingEnabled = true
        // The entry's width is the screen width from the system display metrics minus twice
        // 20.getDp().
        binding.layoutEntry.layoutParams.width =
            Resources.getSystem().displayMetrics.widthPixels - 20.getDp() * 2

        if (event.isDeleteVisible) {
            displayDelete()
        } else {
            hideDelete()
        }
    }

    private fun setEventTypeUI(color: Int, icon: Int) {
        binding.type.setImageResource(icon)
        binding.typeBackground.setBackgroundResource(color)
    }

    /**
     * fullScroll(FOCUS_RIGHT) scrolls to the right end of the content, and hideDelete uses
     * FOCUS_LEFT to scroll back to the start.
     */
    private fun displayDelete() {
        binding.scroll.fullScroll(View.FOCUS_RIGHT)
    }

    private fun hideDelete() {
        binding.scroll.fullScroll(View.FOCUS_LEFT)
    }
}
