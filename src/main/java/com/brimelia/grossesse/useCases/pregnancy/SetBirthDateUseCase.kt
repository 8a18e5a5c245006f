/*
 * Saves the chosen birth date in native preferences as text from LocalDateConverter, replacing any
 * earlier value stored under the same key.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import kotlinx.datetime.LocalDate

class SetBirthDateUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences,
) {
    operator fun invoke(birthDate: LocalDate) {
        preferences.setString(birthDateKey, LocalDateConverter.toString(birthDate))
    }

    companion object {
        /**
         * Whatever reads the birth date back must use this exact key.
         */
        const val birthDateKey = "birth-date"
    }
}
