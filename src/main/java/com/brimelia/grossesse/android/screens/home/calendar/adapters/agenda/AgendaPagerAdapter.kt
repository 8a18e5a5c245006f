/*
 * Shows one page per CalendarMonth. Each page is an AgendaPagerHolder with its own grid, and the
 * two callbacks reach the inner list through it. The lookup methods map between page positions and
 * months.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda

import android.view.ViewGroup

import com.brimelia.grossesse.android.screens.base.pager.BaseClassicPagerAdapter
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.calendar.CalendarMonth
import com.brimelia.grossesse.screens.home.calendar.CalendarInteraction

class AgendaPagerAdapter(
    private val onInteraction: (CalendarInteraction) -> Unit,
    private val onMonthChanged: (next: Boolean) -> Unit,
) : BaseClassicPagerAdapter() {

    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> {
        return AgendaPagerHolder(parent, onInteraction, onMonthChanged)
    }

    fun setup(data: List<CalendarMonth>) {
        val result = arrayListOf<BaseClassicItem>()
        for (month in data) {
            result.add(AgendaPagerItem(month))
        }
        setList(result)
    }

    /**
     * Gives null when the item at that position is not an AgendaPagerItem.
     */
    fun getMonthForPosition(position: Int): CalendarMonth? {
        val item = getItem(position)
        return if (item is AgendaPagerItem) item.calendarMonth else null
    }

    /**
     * Months are matched by label, not by identity, so a month object built later with the same
     * label still finds its page. The first match wins, and the result is 0 both for an empty
     * adapter and for no match.
     */
    fun getPositionForMonth(month: CalendarMonth): Int {
        if (itemCount == 0) return 0
        for (index in 0 until itemCount) {
            val item = getItem(index)
            if (item is AgendaPagerItem && item.calendarMonth.label == month.label) {
                return index
            }
        }
        return 0
    }
}
