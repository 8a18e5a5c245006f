/*
 * Reads the stored first name from preferences and returns an empty string when none has been
 * saved.
 */
package com.brimelia.grossesse.useCases.user

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class GetFirstNameUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {

    operator fun invoke(): String {
        return preferences.getString(key = firstNameKey, defaultValue = "")
    }

    companion object {
        /**
         * This must stay equal to SetFirstNameUseCase.firstNameKey, which writes this entry.
         */
        const val firstNameKey = "first-name"
    }
}
