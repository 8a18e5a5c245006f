/*
 * Returns the raw last-opening timestamp kept in preferences, or null if none was written.
 */
package com.brimelia.grossesse.useCases.application

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getLongOrNull

class GetLastAppOpeningUseCase(val preferences: NativePreferences = Injection.Storage.preferences) {

	companion object {
		const val lastAppOpeningKey = "last-app-opening"
	}

	/**
	 * Reads the key that SetLastAppOpeningUseCase writes, with no conversion.
	 */
	operator fun invoke(): Long? = preferences.getLongOrNull(lastAppOpeningKey)

}
