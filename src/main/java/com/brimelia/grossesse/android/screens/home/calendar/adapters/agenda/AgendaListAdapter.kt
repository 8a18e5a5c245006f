/*
 * Builds the item list for one month's agenda grid and creates the matching holder for each item.
 * setup always adds, in order, one month selector item, one indicator item per entry of
 * month.dayIndicator, then one day item per entry of month.days, and hands the list to the base
 * adapter. buildViewHolder turns each view type back into its holder and passes on only the
 * callback that holder uses. The order matters because AgendaPagerHolder lays these items out in a
 * seven-column grid.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda

import android.view.ViewGroup

import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.AgendaListViewTypes
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.day.AgendaListDayHolder
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.day.AgendaListDayItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.dayIndicator.AgendaListDayIndicatorHolder
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.dayIndicator.AgendaListDayIndicatorItem
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.monthSelector.AgendaListMonthSelectorHolder
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.monthSelector.AgendaListMonthSelectorItem
import com.brimelia.grossesse.models.calendar.CalendarMonth
import com.brimelia.grossesse.screens.home.calendar.CalendarInteraction

class AgendaListAdapter(
    private val onInteraction: (CalendarInteraction) -> Unit,
    private val onMonthChanged: (next: Boolean) -> Unit,
) : BaseClassicAdapter() {

    /**
     * Day holders get onInteraction, the month selector gets onMonthChanged, and indicator holders
     * get neither callback.
     */
    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*>? = when (viewType) {
        AgendaListViewTypes.DayIndicator -> AgendaListDayIndicatorHolder(parent)
        AgendaListViewTypes.Day -> AgendaListDayHolder(parent, onInteraction)
        AgendaListViewTypes.MonthSelector -> AgendaListMonthSelectorHolder(parent, onMonthChanged)
        else -> null
    }

    /**
     * Each call rebuilds the whole list from the month and replaces the previous one through
     * setList.
     */
    fun setup(month: CalendarMonth) {
        val result = arrayListOf<BaseClassicItem>()

        // The selector goes first, at position 0, where the span lookup in AgendaPagerHolder gives
        // it a full row.
        result.add(AgendaListMonthSelectorItem(month))

        // After the header, items fill the grid one column at a time, so the model's order decides
        // the column of each indicator and day.
        month.dayIndicator.forEach {
            result.add(AgendaListDayIndicatorItem(it))
        }

        month.days.forEach {
            result.add(AgendaListDayItem(it))
        }

        setList(result)
    }
}
