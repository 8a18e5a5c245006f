/*
 * Reads from native preferences whether calendar reminders are enabled, returning false when the
 * key has never been set.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class GetIsCalendarReminderUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {
    companion object {
        /**
         * The key is public so code that writes this preference can use the same string.
         */
        const val calendarReminderKey = "notifications-calendar-reminder"
    }

    operator fun invoke(): Boolean {
        return preferences.getBoolean(
            key = calendarReminderKey,
            defaultValue = false,
        )
    }
}
