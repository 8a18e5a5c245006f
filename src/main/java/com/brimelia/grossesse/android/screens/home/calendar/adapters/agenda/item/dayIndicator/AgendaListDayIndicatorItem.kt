/*
 * Row model that carries only the day text shown by AgendaListDayIndicatorHolder, and reports view
 * type 1.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item.dayIndicator

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem

class AgendaListDayIndicatorItem(val dayIndicator: String) : BaseClassicItem() {

    override fun getViewType(): Int = 1
}
