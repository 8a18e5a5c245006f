/*
 * Turns calendar sections into a flat recycler list and builds the matching holders. setup expands
 * each section into a header item followed by one entry item per event, or a single empty item
 * when there are no sections, then hands the list to setList. buildViewHolder maps the
 * CalendarListViewTypes codes to holders, and only the entry holders receive the onInteraction
 * callback. getPositionSection searches the current list for a section header.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList

import android.view.ViewGroup
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.CalendarListViewTypes
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.empty.CalendarListEmptyHolder
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.empty.CalendarListEmptyItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.entry.CalendarListEntryHolder
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.entry.CalendarListEntryItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.section.CalendarListSectionHolder
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.section.CalendarListSectionItem
import com.brimelia.grossesse.models.calendar.CalendarListSection
import com.brimelia.grossesse.screens.home.calendar.CalendarInteraction

class CalendarListAdapter(
    private val onInteraction: (CalendarInteraction) -> Unit
) : BaseClassicAdapter() {

    /**
     * Returns null for any view type other than the three CalendarListViewTypes constants.
     */
    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*>? {
        return when (viewType) {
            CalendarListViewTypes.Empty -> {
                CalendarListEmptyHolder(parent)
            }

            CalendarListViewTypes.Section -> {
                CalendarListSectionHolder(parent)
            }

            CalendarListViewTypes.Entry -> {
                CalendarListEntryHolder(parent, onInteraction)
            }

            else -> null
        }
    }

    fun setup(sections: List<CalendarListSection>) {
        val items = mutableListOf<BaseClassicItem>()

        if (sections.isEmpty()) {
            items.add(CalendarListEmptyItem())
        } else {
            // Each section header is followed by its own events. For sections A with two events
            // and B with one event, the list is A, A1, A2, B, B1.
            sections.forEach { section ->
                items.add(CalendarListSectionItem(section))
                section.events.forEach { event ->
                    items.add(CalendarListEntryItem(event))
                }
            }
        }
        setList(items)
    }

    /**
     * Returns the index of the first header whose label equals the given section's label,
     * comparing only labels. With the list above, B gives 3. An empty list or an unmatched label
     * yields 0, the same index as a match on the first header, so callers cannot tell a miss from
     * a match at the top.
     */
    fun getPositionSection(section: CalendarListSection): Int {
        if (itemCount == 0) {
            return 0
        } else {
            val count = itemCount
            for (index in 0 until count) {
                val item = getItem(index)
                if (item is CalendarListSectionItem) {
                    if (item.section.label == section.label) {
                        return index
                    }
                }
            }
        }
        return 0
    }
}
