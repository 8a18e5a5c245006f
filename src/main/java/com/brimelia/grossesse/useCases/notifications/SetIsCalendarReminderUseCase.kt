/*
 * Saves the on/off choice for the calendar reminder in native preferences under a fixed key.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetIsCalendarReminderUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {

    companion object {
        const val calendarReminderKey: String = "notifications-calendar-reminder"
    }

    /**
     * The expression body returns whatever setBoolean returns.
     */
    operator fun invoke(isCalendarReminder: Boolean) =
        preferences.setBoolean(calendarReminderKey, isCalendarReminder)
}
