/*
 * Stores the given last-opening timestamp unchanged under the key read by
 * GetLastAppOpeningUseCase.
 */
package com.brimelia.grossesse.useCases.application

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetLastAppOpeningUseCase(
	private val preferences: NativePreferences = Injection.Storage.preferences,
) {

	companion object {
		const val lastAppOpeningKey = "last-app-opening"
	}

	/**
	 * The caller chooses the timestamp's unit, since nothing here converts it.
	 */
	operator fun invoke(timestamp: Long) =
		preferences.setLong(lastAppOpeningKey, timestamp)
}
