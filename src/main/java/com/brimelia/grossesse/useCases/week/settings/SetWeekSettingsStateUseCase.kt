/*
 * Stores, as a boolean preference, whether the week settings dialog has been shown.
 */
package com.brimelia.grossesse.useCases.week.settings

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetWeekSettingsStateUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences
) {
    operator fun invoke(shown: Boolean) {
        preferences.setBoolean(settingsDialogShownKey, shown)
    }

    companion object {
        /**
         * Must stay equal to ShouldShowWeekSettingsUseCase.preferenceKey, which reads this flag
         * back.
         */
        const val settingsDialogShownKey = "week-settings-dialog-shown"
    }
}
