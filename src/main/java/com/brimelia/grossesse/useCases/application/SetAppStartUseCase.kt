/*
 * Persists the app start in preferences as a millisecond timestamp, the value GetAppStartUseCase
 * reads back.
 */
package com.brimelia.grossesse.useCases.application

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import kotlinx.datetime.LocalDateTime

class SetAppStartUseCase(
	private val preferences: NativePreferences = Injection.Storage.preferences,
) {

	companion object {
		/**
		 * Preference key under which the app start is stored as a timestamp.
		 */
		const val appStartKey = "app-start"
	}

	/**
	 * The key matches GetAppStartUseCase.appStartKey, and toTimestampMs is the conversion that
	 * toLocalDateTime reverses there.
	 */
	operator fun invoke(appStart: LocalDateTime) =
		preferences.setLong(
			key = appStartKey,
			value = LocalDateTimeConverter.toTimestampMs(appStart)
		)
}
