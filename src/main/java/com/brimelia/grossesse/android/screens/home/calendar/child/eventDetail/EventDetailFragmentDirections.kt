/*
 * Builds the navigation actions that lead away from the event-detail screen. goToEventEdition
 * wraps an EventEditionArgument in a private NavDirections, which supplies its action id and
 * argument bundle when the navigator asks for them. The other four actions hand off to the shared
 * home graph directions. The private constructor leaves the companion functions as the only way
 * in.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventDetail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.brimelia.grossesse.android.GraphNavigationHomeDirections
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.EventEditionArgument

import java.io.Serializable

class EventDetailFragmentDirections private constructor() {
    private data class GoToEventEdition(
        val eventType: EventEditionArgument
    ) : NavDirections {
        override fun getActionId(): Int = R.id.go_to_event_edition

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the argument's class. Parcelable wins if the class implements
            // both, Serializable is the fallback, and a type with neither makes getArguments throw
            // when navigation happens rather than when the directions are built.
            if (Parcelable::class.java.isAssignableFrom(EventEditionArgument::class.java)) {
                result.putParcelable("eventType", this.eventType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventEditionArgument::class.java)) {
                result.putSerializable("eventType", this.eventType as Serializable)
            } else {
                throw UnsupportedOperationException(EventEditionArgument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun goToEventEdition(eventType: EventEditionArgument): NavDirections = GoToEventEdition(eventType)

        fun goToWeek(): NavDirections = GraphNavigationHomeDirections.goToWeek()

        fun goToTools(): NavDirections = GraphNavigationHomeDirections.goToTools()

        fun goToCalendar(): NavDirections = GraphNavigationHomeDirections.goToCalendar()

        fun goToSettings(): NavDirections = GraphNavigationHomeDirections.goToSettings()
    }
}
