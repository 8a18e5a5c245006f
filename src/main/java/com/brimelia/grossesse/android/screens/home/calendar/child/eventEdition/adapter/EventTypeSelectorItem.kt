/*
 * One picker row: an event type and whether it is selected. The view type is always 0, so one
 * holder kind serves all rows.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.adapter

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.event.EventType

class EventTypeSelectorItem(val type: EventType, val isSelected: Boolean): BaseClassicItem() {
    override fun getViewType(): Int = 0
}
