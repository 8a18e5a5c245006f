/*
 * Reads the birth date, stored as a string under birthDateKey, and parses it with
 * LocalDateConverter. It returns null when nothing is stored.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getStringOrNull

import kotlinx.datetime.LocalDate

class GetBirthDateUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {
    /**
     * ComputeCurrentWeekUseCase ends its week count at this date when the date is before today.
     */
    operator fun invoke(): LocalDate? =
        preferences.getStringOrNull(birthDateKey)?.let(LocalDateConverter::toLocalDate)

    companion object {
        const val birthDateKey = "birth-date"
    }
}
