/*
 * Builds each page as a RecyclerView created in code rather than inflated. The page holds one
 * AgendaListAdapter, which bind refills with the page's month. The init block sets the grid: a
 * seven-span GridLayoutManager in which the month selector spans the full width, a bottom padding
 * that content may draw into, and AgendaListDecoration.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.extensions.getDp
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.AgendaListViewTypes
import com.brimelia.grossesse.screens.home.calendar.CalendarInteraction

class AgendaPagerHolder(
    parent: ViewGroup,
    private val onInteraction: (CalendarInteraction) -> Unit,
    private val onMonthChanged: (next: Boolean) -> Unit,
) : BaseHolder<AgendaPagerItem>(RecyclerView(parent.context)) {

    companion object {
        /**
         * There are seven columns, and the month selector takes all seven.
         */
        private const val CELL_PER_ROW = 7
    }

    private val recycler = itemView as RecyclerView
    /**
     * One inner adapter per holder, kept across binds: a recycled page only gets its list
     * replaced.
     */
    private val agendaListAdapter = AgendaListAdapter(onInteraction, onMonthChanged)
    override fun bind(item: AgendaPagerItem) {
        agendaListAdapter.setup(item.calendarMonth)
    }

    init {
        recycler.apply {
            setBackgroundResource(R.drawable.bg_white_bottom_rounded)
            // Every page's recycler gets this same id.
            id = R.id.agendaPageRecycler
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT,
            )

            adapter = agendaListAdapter
        }

        val lm = GridLayoutManager(recycler.context, CELL_PER_ROW)
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: position 0 is the selector and takes 7 spans, and positions 1 to 7 take 1
            // span each and fill the next row. With no adapter attached, the type is null, which
            // also gives 1.
            override fun getSpanSize(position: Int): Int {
                // Give full width to header, always 1 span for everything else
                return when (recycler.adapter?.getItemViewType(position)) {
                    AgendaListViewTypes.MonthSelector -> CELL_PER_ROW
                    else -> 1
                }
            }
        }

        // clipToPadding = false, set below, lets items draw into this 5 dp bottom padding.
        recycler.setPadding(0, 0, 0, 5.getDp())
        recycler.layoutManager = lm
        recycler.clipToPadding = false
        recycler.addItemDecoration(AgendaListDecoration())
    }
}
