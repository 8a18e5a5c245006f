/*
 * Gives the pregnancy settings screen its navigation actions, each taken from the shared
 * home-graph directions. The private constructor leaves only the companion functions usable.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.pregnancy

import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.GraphNavigationHomeDirections

class SettingsPregnancyFragmentDirections private constructor() {
    companion object {
        fun goToWeek(): NavDirections = GraphNavigationHomeDirections.goToWeek()
        fun goToTools(): NavDirections = GraphNavigationHomeDirections.goToTools()
        fun goToCalendar(): NavDirections = GraphNavigationHomeDirections.goToCalendar()
        fun goToSettings(): NavDirections = GraphNavigationHomeDirections.goToSettings()
    }
}
