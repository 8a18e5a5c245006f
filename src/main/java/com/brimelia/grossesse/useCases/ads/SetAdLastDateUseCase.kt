/*
 * Saves the date an ad was last shown by formatting it with LocalDateConverter and writing it as a
 * string, the form GetAdLastDateUseCase parses back.
 */
package com.brimelia.grossesse.useCases.ads

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import kotlinx.datetime.LocalDate

public class SetAdLastDateUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences,
) {
    public fun invoke(adLastDate: LocalDate) {
        preferences.setString(
            key = adLastDateKey,
            value = LocalDateConverter.toString(adLastDate),
        )
    }

    public companion object {
        /**
         * Same string as GetAdLastDateUseCase.adLastDateKey and PreferencesKeys.adLastDate.
         */
        public const val adLastDateKey: String = "last-date-ad"
    }
}
