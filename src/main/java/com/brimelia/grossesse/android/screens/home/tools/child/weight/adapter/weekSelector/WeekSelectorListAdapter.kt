/*
 * Feeds the dialog's week list: setup wraps each WeightEditionDialogWeek in a WeekSelectorListItem
 * and passes the list to setList. Every holder it builds forwards row taps to the same onSelection
 * callback.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weekSelector

import android.view.ViewGroup
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeek

class WeekSelectorListAdapter(
    private val onSelection: (WeightEditionDialogWeek) -> Unit
) : BaseClassicAdapter() {

    /**
     * viewType is not consulted, since every item reports type 0.
     */
    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> {
        return WeekSelectorHolder(parent, onSelection)
    }

    fun setup(data: List<WeightEditionDialogWeek>) {
        data.map { WeekSelectorListItem(it) }.also(::setList)
    }
}
