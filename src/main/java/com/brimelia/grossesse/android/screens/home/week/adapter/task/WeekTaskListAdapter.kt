/*
 * Adapter for a week's task list. setup wraps each WeekTask in a WeekTaskListItem for setList, and
 * every view type gets a WeekTaskListHolder sharing one interaction callback.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.task

import android.view.ViewGroup

import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.screens.home.week.WeekInteraction

class WeekTaskListAdapter(private val onInteraction: (WeekInteraction) -> Unit) : BaseClassicAdapter() {

    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> =
        WeekTaskListHolder(parent, onInteraction)

    fun setup(tasks: List<WeekTask>) = setList(tasks.map(::WeekTaskListItem))
}
