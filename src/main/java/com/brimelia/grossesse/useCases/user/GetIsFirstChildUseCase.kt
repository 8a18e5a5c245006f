/*
 * Reads the first-child flag from preferences and defaults to true until SetIsFirstChildUseCase
 * stores a value under the same key.
 */
package com.brimelia.grossesse.useCases.user

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class GetIsFirstChildUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {

    operator fun invoke(): Boolean {
        return preferences.getBoolean(key = isFirstChildKey, defaultValue = true)
    }

    companion object {
        const val isFirstChildKey = "is-first-child"
    }
}
