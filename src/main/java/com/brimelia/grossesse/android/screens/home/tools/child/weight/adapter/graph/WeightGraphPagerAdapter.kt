/*
 * Turns a WeightGraph into pager content: each graph page becomes one item that a
 * WeightGraphPagerHolder draws. Every page shares the graph's single y-axis.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.graph

import android.view.ViewGroup
import com.brimelia.grossesse.android.screens.base.pager.BaseClassicPagerAdapter
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.models.weight.graph.WeightGraph
import com.brimelia.grossesse.screens.home.tools.weight.WeightInteraction

class WeightGraphPagerAdapter(
    private val onInteraction: (WeightInteraction) -> Unit
) : BaseClassicPagerAdapter() {

    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> {
        return WeightGraphPagerHolder(parent, onInteraction)
    }

    fun setup(data: WeightGraph) {
        // Each page is paired with the same data.yAxis, so all pages keep one vertical scale. If
        // pages is empty, setList receives an empty list.
        data.pages.map {
            WeightGraphPagerItem(it, data.yAxis)
        }.also {
            setList(it)
        }
    }
}
