/*
 * Creates each pager page's view in code as a full-size white WeightGraphView rather than
 * inflating a layout. On each bind, it gives that view one graph page and the y-axis items.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.graph

import android.view.ViewGroup
import android.widget.FrameLayout
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.screens.home.tools.weight.WeightInteraction

class WeightGraphPagerHolder(
    parent: ViewGroup,
    private val onInteraction: (WeightInteraction) -> Unit
) : BaseHolder<WeightGraphPagerItem>(WeightGraphView(parent.context)) {

    /**
     * This cast holds because the constructor passes a new WeightGraphView as the itemView.
     */
    private val graph = itemView as WeightGraphView

    init {
        graph.run {
            setBackgroundResource(R.color.white)
            id = R.id.weightGraphFrameLayout
            // MATCH_PARENT in both directions makes the graph fill the whole pager page.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun bind(item: WeightGraphPagerItem) {
        // Only the y-axis item list is passed on, not the whole WeightGraphYAxis.
        graph.setData(item.graphPage, item.graphYAxis.items)
    }
}
