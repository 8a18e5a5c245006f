/*
 * Feeds the horizontal list of weekly weights: setup wraps each WeightListItem and hands the list
 * to setList. Each holder gets the same read-only flag and interaction callback.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weightItemList

import android.view.ViewGroup
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.models.weight.WeightListItem
import com.brimelia.grossesse.screens.home.tools.weight.WeightInteraction

class WeightHorizontalListAdapter(
    private val isReadOnly: Boolean,
    private val onInteraction: (WeightInteraction) -> Unit
) : BaseClassicAdapter() {

    /**
     * isReadOnly is fixed when the adapter is created, so all its holders share one mode.
     */
    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> {
        return WeightHorizontalListHolder(parent, isReadOnly, onInteraction)
    }

    fun setup(list: List<WeightListItem>) {
        list.map { WeightHorizontalListItem(it) }.also(::setList)
    }
}
