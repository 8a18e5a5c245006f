/*
 * Couples one graph page with the shared y-axis so the pager adapter can bind it. Every item
 * reports view type 0.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.graph

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.weight.graph.WeightGraphPage
import com.brimelia.grossesse.models.weight.graph.WeightGraphYAxis

class WeightGraphPagerItem(
    val graphPage: WeightGraphPage,
    val graphYAxis: WeightGraphYAxis
) : BaseClassicItem() {

    override fun getViewType() = 0
}
