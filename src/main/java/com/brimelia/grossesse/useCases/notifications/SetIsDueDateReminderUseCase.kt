/*
 * Saves the on/off choice for the due date reminder in native preferences, and
 * GetIsDueDateReminderUseCase reads it back.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetIsDueDateReminderUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {

    companion object {
        /**
         * This must match the getter's copy of the key exactly, or the saved value would never be
         * read.
         */
        const val dueDateReminderKey: String = "notifications-due-date-reminder"
    }

    operator fun invoke(isDueDateReminder: Boolean) =
        preferences.setBoolean(dueDateReminderKey, isDueDateReminder)
}
