/*
 * Saves the on/off choice for the event reminder in native preferences, and
 * GetIsEventReminderUseCase reads it back.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetIsEventReminderUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {

    companion object {
        /**
         * This must match the getter's copy of the key exactly, or the saved value would never be
         * read.
         */
        const val eventReminderKey: String = "notifications-event-reminder"
    }

    operator fun invoke(isEventReminder: Boolean) =
        preferences.setBoolean(eventReminderKey, isEventReminder)
}
