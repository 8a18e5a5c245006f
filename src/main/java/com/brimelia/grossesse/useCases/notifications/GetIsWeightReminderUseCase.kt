/*
 * Reads the saved on/off choice for the weight reminder from native preferences, under the same
 * key that SetIsWeightReminderUseCase writes.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class GetIsWeightReminderUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {

    companion object {
        /**
         * This must match the setter's copy of the key exactly, because each class keeps its own
         * string.
         */
        const val weightReminderKey: String = "notifications-weight-reminder"
    }

    operator fun invoke(): Boolean {

        // Gives false when no value has been saved yet.
        return preferences.getBoolean(weightReminderKey, false)
    }
}
