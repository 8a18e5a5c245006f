/*
 * Wraps one WeightEditionDialogWeek as a week selector list item. Type 0 is its only view type.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weekSelector

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeek

class WeekSelectorListItem(
    val week: WeightEditionDialogWeek
) : BaseClassicItem() {

    override fun getViewType() = 0
}
