/*
 * Saves the expected due date in native preferences as text from LocalDateConverter, replacing any
 * earlier value stored under the same key.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import kotlinx.datetime.LocalDate

class SetDueDateUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences,
) {
    operator fun invoke(dueDate: LocalDate) {
        preferences.setString(dueDateKey, LocalDateConverter.toString(dueDate))
    }

    companion object {
        /**
         * Whatever reads the due date back must use this exact key.
         */
        const val dueDateKey = "due-date"
    }
}
