/*
 * Row of the week slider. It inflates the full or the reduced layout and binds the matching
 * binding class to reach the dot and week views. On bind it shows the label and the current-week
 * dot, and sets a click that reports the week.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.slider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemWeekSliderBinding
import com.brimelia.grossesse.android.databinding.ItemWeekSliderReducedBinding
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.screens.home.week.WeekInteraction

class WeekSliderListHolder(
    parent: ViewGroup,
    reduced: Boolean,
    private val onInteraction: (WeekInteraction) -> Unit,
) : BaseHolder<WeekSliderListItem>(
    parent,
    if (reduced) R.layout.item_week_slider_reduced else R.layout.item_week_slider
) {

    private val dot: ImageView
    private val week: TextView

    init {
        // The binding class must match the layout chosen in the constructor call. Both layouts
        // expose dot and week, so the rest of the holder does not depend on reduced.
        if (reduced) {
            val binding = ItemWeekSliderReducedBinding.bind(itemView)
            dot = binding.dot
            week = binding.week
        } else {
            val binding = ItemWeekSliderBinding.bind(itemView)
            dot = binding.dot
            week = binding.week
        }
    }

    override fun bind(item: WeekSliderListItem) {
        val sliderItem = item.item
        week.text = sliderItem.label
        // The dot marks today's week
        dot.visibility = if (sliderItem.isCurrent) View.VISIBLE else View.INVISIBLE
        // The listener is set again on each bind, so a recycled row reports the item it now shows.
        itemView.setOnClickListener { onInteraction(WeekInteraction.OnWeekSelected(sliderItem)) }
    }
}
