/*
 * Reads the due date, stored as a string under dueDateKey, and parses it with LocalDateConverter.
 * It returns null when absent.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getStringOrNull

import kotlinx.datetime.LocalDate

class GetDueDateUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences
) {
    /**
     * Both week computations derive the amenorrhea start from this date. When it is missing, they
     * return week 1 or a null start.
     */
    operator fun invoke(): LocalDate? =
        preferences.getStringOrNull(dueDateKey)?.let(LocalDateConverter::toLocalDate)

    companion object {
        const val dueDateKey = "due-date"
    }
}
