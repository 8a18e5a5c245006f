/*
 * Recycler row holder for a section header: it binds the layout once and, on each bind, copies the
 * section's label into its single text view.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.item.section

import android.view.ViewGroup
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemCalendarListSectionBinding
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder

class CalendarListSectionHolder(parent: ViewGroup) : BaseHolder<CalendarListSectionItem>(
    parent,
    R.layout.item_calendar_list_section
){

    /**
     * Bound to itemView once per holder, so each bind call only replaces the label text.
     */
    private val binding: ItemCalendarListSectionBinding = ItemCalendarListSectionBinding.bind(itemView)

    override fun bind(item: CalendarListSectionItem) {
        binding.section.text = item.section.label
    }
}
