/*
 * Reads the saved on/off choice for the due date reminder from native preferences, under the same
 * key that SetIsDueDateReminderUseCase writes.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class GetIsDueDateReminderUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {

    companion object {
        /**
         * This must match the setter's copy of the key exactly, because each class keeps its own
         * string.
         */
        const val dueDateReminderKey: String = "notifications-due-date-reminder"
    }

    operator fun invoke(): Boolean {

        // Gives false when no value has been saved yet.
        return preferences.getBoolean(dueDateReminderKey, false)
    }
}
