/*
 * Builds navigation actions for the home graph. Each method wraps one action id in an
 * argument-free NavDirections for NavController.navigate. The private constructor prevents
 * instantiation.
 */
package com.brimelia.grossesse.android

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GraphNavigationHomeDirections private constructor() {

    companion object {

        fun goToWeek() : NavDirections =
            ActionOnlyNavDirections(R.id.go_to_week)

        fun goToTools() : NavDirections =
            ActionOnlyNavDirections(R.id.go_to_tools)

        fun goToCalendar() : NavDirections =
            ActionOnlyNavDirections(R.id.go_to_calendar)

        fun goToSettings() : NavDirections =
            ActionOnlyNavDirections(R.id.go_to_settings)
    }
}
