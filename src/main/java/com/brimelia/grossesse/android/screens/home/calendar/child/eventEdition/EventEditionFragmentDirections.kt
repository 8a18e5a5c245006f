/*
 * Gives the event-edition screen the home graph's shared navigation actions to week, tools,
 * calendar and settings, each delegating to GraphNavigationHomeDirections.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition

import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.GraphNavigationHomeDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
public class EventEditionFragmentDirections private constructor() {
  public companion object {
    public fun goToWeek(): NavDirections = GraphNavigationHomeDirections.goToWeek()

    public fun goToTools(): NavDirections = GraphNavigationHomeDirections.goToTools()

    public fun goToCalendar(): NavDirections = GraphNavigationHomeDirections.goToCalendar()

    public fun goToSettings(): NavDirections = GraphNavigationHomeDirections.goToSettings()
  }
}
