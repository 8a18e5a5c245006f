/*
 * Stores the first-child flag under the key GetIsFirstChildUseCase reads; until this is called,
 * readers see true.
 */
package com.brimelia.grossesse.useCases.user

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetIsFirstChildUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {

    operator fun invoke(isFirstChild: Boolean) {
        preferences.setBoolean(key = isFirstChildKey, value = isFirstChild)
    }

    companion object {
        const val isFirstChildKey = "is-first-child"
    }
}
