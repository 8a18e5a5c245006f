/*
 * Reads the last ad date stored as a string and parses it with LocalDateConverter, returning null
 * when nothing has been stored yet.
 */
package com.brimelia.grossesse.useCases.ads

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getStringOrNull
import kotlinx.datetime.LocalDate

public class GetAdLastDateUseCase(
    public val preferences: NativePreferences = Injection.Storage.preferences,
) {
    public fun invoke(): LocalDate? {
        return preferences.getStringOrNull(adLastDateKey)
            ?.let { LocalDateConverter.toLocalDate(it) }
    }

    public companion object {
        /**
         * Must match the key SetAdLastDateUseCase writes to, or invoke always returns null.
         */
        public const val adLastDateKey: String = "last-date-ad"
    }
}
