/*
 * Wraps one WeekTask as a list item. Every item reports view type 0, so the adapter uses a single
 * holder type.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.task

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.week.WeekTask

class WeekTaskListItem(val task: WeekTask): BaseClassicItem() {

    override fun getViewType(): Int = TYPE

    companion object {
        private const val TYPE = 0
    }

}
