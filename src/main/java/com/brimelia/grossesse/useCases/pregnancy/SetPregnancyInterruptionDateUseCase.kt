/*
 * Saves the pregnancy interruption date in native preferences under a fixed key, replacing any
 * earlier value.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences
import kotlinx.datetime.LocalDate
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SetPregnancyInterruptionDateUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences,
) {
    operator fun invoke(pregnancyInterruptionDate: LocalDate) {
        // Unlike the birth and due dates, this text comes from Json rather than
        // LocalDateConverter, so it must be read back with Json decoding.
        preferences.setString(pregnancyInterruptionDateKey, Json.encodeToString(pregnancyInterruptionDate))
    }

    companion object {
        const val pregnancyInterruptionDateKey = "pregnancy-interruption-date"
    }
}
