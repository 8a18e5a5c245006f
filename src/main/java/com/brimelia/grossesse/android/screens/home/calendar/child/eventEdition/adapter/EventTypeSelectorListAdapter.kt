/*
 * Feeds the event type picker: setup builds one row per event type, and each row becomes a holder
 * that forwards taps to onSelection.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.adapter

import android.view.ViewGroup
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.models.event.EventType

class EventTypeSelectorListAdapter(
    private val onSelection: (EventType) -> Unit
) : BaseClassicAdapter() {

    /**
     * viewType is ignored, since every item returns 0.
     */
    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> =
        EventTypeSelectorHolder(parent, onSelection)

    /**
     * Rebuilds both rows each time; setup(EventType.Note) yields Appointment unselected, then Note
     * selected. Call it again after a tap to move the check mark.
     */
    fun setup(selectedEventType: EventType) {
        val elements = mutableListOf<EventTypeSelectorItem>()
        elements.add(EventTypeSelectorItem(EventType.Appointment, selectedEventType == EventType.Appointment))
        elements.add(EventTypeSelectorItem(EventType.Note, selectedEventType == EventType.Note))
        setList(elements)
    }
}
