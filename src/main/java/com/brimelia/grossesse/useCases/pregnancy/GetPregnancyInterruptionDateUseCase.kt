/*
 * Reads the interruption date, stored as a JSON string, and decodes it into a LocalDate with
 * kotlinx.serialization's Json. It returns null when the key is absent.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getStringOrNull

import kotlinx.datetime.LocalDate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class GetPregnancyInterruptionDateUseCase(
	private val preferences: NativePreferences = Injection.Storage.preferences
) {
	/**
	 * Unlike the birth and due dates, this value is decoded with Json instead of
	 * LocalDateConverter, so it must be written in JSON form.
	 */
	operator fun invoke(): LocalDate? = preferences.getStringOrNull(pregnancyInterruptionDateKey)
		?.let(Json::decodeFromString)

	companion object {
		const val pregnancyInterruptionDateKey = "pregnancy-interruption-date"
	}
}
