/*
 * Writes the first-launch flag to preferences; GetIsUserFirstLaunchUseCase reads the same key and
 * reports true until a value is written here.
 */
package com.brimelia.grossesse.useCases.user

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetIsUserFirstLaunchUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {

    operator fun invoke(isUserFirstLaunch: Boolean) {
        preferences.setBoolean(key = isUserFirstLaunchKey, value = isUserFirstLaunch)
    }

    companion object {
        const val isUserFirstLaunchKey = "is-user-first-launch"
    }
}
