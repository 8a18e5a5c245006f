/*
 * Reads the pregnancy type, stored as an integer, and maps it with PregnancyTypeConverter. It
 * defaults to Simple when the key is absent.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.PregnancyTypeConverter
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getIntOrNull

class GetPregnancyTypeUseCase(
	val preferences: NativePreferences = Injection.Storage.preferences
) {
	operator fun invoke(): PregnancyType {
		return preferences.getIntOrNull(pregnancyTypeKey)
			?.let(PregnancyTypeConverter::toPregnancyType)
			?: PregnancyType.Simple
	}

	companion object {
		/**
		 * Whatever writes the pregnancy type must use this same key; if it does not, reads stay on
		 * the Simple default.
		 */
		const val pregnancyTypeKey = "pregnancy-type"
	}
}
