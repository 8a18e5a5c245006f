/*
 * Renders one row of the event type picker and reports taps on it. Each bind picks the icon, the
 * background tint and the label from the item's type. It then shows or clears a check mark from
 * the item's selected flag and wires the row to the callback passed in by the adapter.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.adapter

import android.view.ViewGroup
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemEventTypeSelectorBinding
import com.brimelia.grossesse.android.extensions.setBackgroundTint
import com.brimelia.grossesse.android.extensions.setDrawableEnd
import com.brimelia.grossesse.android.extensions.tintDrawable
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.models.event.EventType

class EventTypeSelectorHolder(
    parent: ViewGroup,
    private val onSelection: (EventType) -> Unit
) : BaseHolder<EventTypeSelectorItem>(parent, R.layout.item_event_type_selector) {

    /**
     * Bound once to the inflated row, so every later bind reuses these child views.
     */
    private val binding: ItemEventTypeSelectorBinding =
        ItemEventTypeSelectorBinding.bind(itemView)

    override fun bind(item: EventTypeSelectorItem) = with(binding) {
        when (item.type) {
            EventType.Appointment -> {
                eventType.setImageResource(R.drawable.ic_appointment)
                eventType.setBackgroundTint(R.color.greenAppointment)
                type.setText(R.string.calendar_event_category_appointment)
            }
            EventType.Note -> {
                eventType.setImageResource(R.drawable.ic_note)
                eventType.setBackgroundTint(R.color.yellowNote)
                type.setText(R.string.calendar_event_category_note)
            }
        }
        if (item.isSelected) {
            type.setDrawableEnd(R.drawable.ic_ok)
            type.tintDrawable(R.color.dodgerBlue)
        } else {
            // Clearing is needed because holders are recycled: a row that once showed the check
            // mark would keep it after being rebound to an unselected item.
            type.setDrawableEnd(null)
        }

        // Reassigned on every bind so that a recycled row reports the type it shows now, not the
        // type it showed before.
        binding.root.setOnClickListener {
            onSelection(item.type)
        }
    }
}
