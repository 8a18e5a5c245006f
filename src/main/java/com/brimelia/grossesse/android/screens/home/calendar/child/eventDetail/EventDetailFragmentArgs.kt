/*
 * Carries the event identifier that the event-detail screen receives through navigation, stored in
 * a Bundle under the key eventId. toBundle writes that key, and fromBundle reads it back or throws
 * when the key is absent.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventDetail

import android.os.Bundle

import androidx.navigation.NavArgs

data class EventDetailFragmentArgs(
    val eventId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
            bundle.classLoader = EventDetailFragmentArgs::class.java.classLoader
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                // A key that is present but holds null fails the same way as a missing key, so
                // eventId is always non-null after this block.
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailFragmentArgs(__eventId)
        }
    }
}
