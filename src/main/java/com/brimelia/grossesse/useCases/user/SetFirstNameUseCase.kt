/*
 * Saves the first name in preferences and overwrites any earlier value; GetFirstNameUseCase reads
 * it back through the same key string.
 */
package com.brimelia.grossesse.useCases.user

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetFirstNameUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {

    operator fun invoke(firstName: String) {
        preferences.setString(key = firstNameKey, value = firstName)
    }

    companion object {
        const val firstNameKey = "first-name"
    }
}
