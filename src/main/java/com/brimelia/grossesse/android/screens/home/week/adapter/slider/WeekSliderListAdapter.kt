/*
 * Adapter for the week slider. It wraps each WeekSliderItem in a WeekSliderListItem and builds a
 * single holder type for every row, passing it the reduced flag and the interaction callback.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.slider

import android.view.ViewGroup
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.models.week.WeekSliderItem
import com.brimelia.grossesse.screens.home.week.WeekInteraction

/**
 * Adapter for the week slider; [reduced] selects the small layout used in the collapsed toolbar.
 */
class WeekSliderListAdapter(
    private val onInteraction: (WeekInteraction) -> Unit,
    private val reduced: Boolean = false,
) : BaseClassicAdapter() {

    /**
     * Every view type gets the same holder, and reduced picks its layout.
     */
    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> =
        WeekSliderListHolder(parent, reduced, onInteraction)

    /**
     * Wraps the items one to one and in order before handing them to setList.
     */
    fun setup(items: List<WeekSliderItem>) = setList(items.map(::WeekSliderListItem))
}
