/*
 * Int view-type keys shared by the list items, the adapter and the span lookup.
 */
package com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.item

object AgendaListViewTypes {
    const val Day = 0
    const val DayIndicator = 1
    const val MonthSelector = 2
}
