/*
 * Saves the on/off choice for the weight reminder in native preferences, and
 * GetIsWeightReminderUseCase reads it back.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetIsWeightReminderUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {

    companion object {
        /**
         * This must match the getter's copy of the key exactly, or the saved value would never be
         * read.
         */
        const val weightReminderKey: String = "notifications-weight-reminder"
    }

    operator fun invoke(isWeightReminder: Boolean) =
        preferences.setBoolean(weightReminderKey, isWeightReminder)
}
