/*
 * Wraps one WeightListItem for the horizontal weight list adapter. All items share view type 0.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weightItemList

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.weight.WeightListItem

class WeightHorizontalListItem(
    val weightListItem: WeightListItem
) : BaseClassicItem() {

    override fun getViewType() = 0
}
