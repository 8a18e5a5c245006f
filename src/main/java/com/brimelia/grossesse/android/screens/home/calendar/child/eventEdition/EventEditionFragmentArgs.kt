/*
 * Carries the single required eventType argument and converts it to and from a Bundle under the
 * key "eventType". toBundle writes it as Parcelable or Serializable, depending on which interface
 * EventEditionArgument implements. fromBundle reads it back and throws when the key is missing,
 * the value is null or the type implements neither interface.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class EventEditionFragmentArgs(
  public val eventType: EventEditionArgument
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EventEditionFragmentArgs {
      // Setting this class loader lets the bundle rebuild this app's own Parcelable classes when
      // the value is read.
      bundle.setClassLoader(EventEditionFragmentArgs::class.java.classLoader)
      val __eventType : EventEditionArgument?
      if (bundle.containsKey("eventType")) {
        if (Parcelable::class.java.isAssignableFrom(EventEditionArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(EventEditionArgument::class.java)) {
          __eventType = bundle.get("eventType") as EventEditionArgument?
        } else {
          throw UnsupportedOperationException(EventEditionArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, so eventType is
        // never null.
        if (__eventType == null) {
          throw IllegalArgumentException("Argument \"eventType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventType\" is missing and does not have an android:defaultValue")
      }
      return EventEditionFragmentArgs(__eventType)
    }
  }
}
