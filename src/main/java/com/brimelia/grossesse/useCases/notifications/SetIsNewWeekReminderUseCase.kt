/*
 * Saves the on/off choice for the new week reminder in native preferences, and
 * GetIsNewWeekReminderUseCase reads it back.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetIsNewWeekReminderUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {

    companion object {
        /**
         * This must match the getter's copy of the key exactly, or the saved value would never be
         * read.
         */
        const val newWeekReminderKey: String = "notifications-new-week-reminder"
    }

    operator fun invoke(isNewWeekReminder: Boolean) =
        preferences.setBoolean(newWeekReminderKey, isNewWeekReminder)
}
