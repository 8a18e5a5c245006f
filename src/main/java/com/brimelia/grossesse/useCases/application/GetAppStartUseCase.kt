/*
 * Reads the stored app start back as a LocalDateTime, or null when no timestamp has been saved
 * under the key.
 */
package com.brimelia.grossesse.useCases.application

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getLongOrNull
import kotlinx.datetime.LocalDateTime

class GetAppStartUseCase(val preferences: NativePreferences = Injection.Storage.preferences) {

	companion object {
		/**
		 * Preference key under which the app start is stored as a timestamp.
		 */
		const val appStartKey = "app-start"
	}

	/**
	 * The key matches SetAppStartUseCase.appStartKey, and LocalDateTimeConverter undoes the
	 * conversion applied there; a missing value stays null.
	 */
	operator fun invoke(): LocalDateTime? =
		preferences.getLongOrNull(appStartKey)
			?.let { LocalDateTimeConverter.toLocalDateTime(it) }
}
