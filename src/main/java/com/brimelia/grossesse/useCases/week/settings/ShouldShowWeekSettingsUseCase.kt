/*
 * Reports that the week settings dialog should be shown until the shown flag is stored as true; an
 * unset flag counts as not shown.
 */
package com.brimelia.grossesse.useCases.week.settings

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class ShouldShowWeekSettingsUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences
) {
    operator fun invoke() = !preferences.getBoolean(key = preferenceKey, defaultValue = false)

    companion object {
        const val preferenceKey = "week-settings-dialog-shown"
    }
}
