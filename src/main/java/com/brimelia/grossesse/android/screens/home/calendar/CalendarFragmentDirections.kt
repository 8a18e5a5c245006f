/*
 * Builds the navigation directions used by the calendar screen. Each companion factory returns a
 * NavDirections that pairs a navigation action id with a Bundle of arguments, which a
 * NavController reads when navigating. Event detail carries a string id, event edition carries an
 * EventEditionArgument, and pregnancy carries no arguments.
 */
package com.brimelia.grossesse.android.screens.home.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.EventEditionArgument
import java.io.Serializable

class CalendarFragmentDirections private constructor() {
  /**
   * Being a data class, two directions built with the same eventId compare equal.
   */
  private data class GoToEventDetail(val eventId: String = "") : NavDirections {
    override fun getActionId(): Int = R.id.go_to_event_detail

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  private data class GoToEventEdition(val eventType: EventEditionArgument) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_event_edition

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The argument is stored as Parcelable when its class implements it, otherwise as
        // Serializable. If it implements neither, the exception is thrown only when the bundle is
        // requested at navigation time, not when the direction is created.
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
    fun goToEventDetail(eventId: String = ""): NavDirections = GoToEventDetail(eventId)

    fun goToEventEdition(eventType: EventEditionArgument): NavDirections =
        GoToEventEdition(eventType)

    public fun goToPregnancy(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_pregnancy)
  }
}
