/*
 * Reads the first-launch flag from preferences, which stays true until SetIsUserFirstLaunchUseCase
 * writes a value under the identical key below.
 */
package com.brimelia.grossesse.useCases.user

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class GetIsUserFirstLaunchUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {

    operator fun invoke(): Boolean {
        return preferences.getBoolean(key = isUserFirstLaunchKey, defaultValue = true)
    }

    companion object {
        const val isUserFirstLaunchKey = "is-user-first-launch"
    }
}
