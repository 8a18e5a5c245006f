/*
 * Reads the week picture type, stored as an integer under weekPictureTypeKey, and maps it with
 * WeekPictureTypeConverter. It returns Fetus when nothing is stored.
 */
package com.brimelia.grossesse.useCases.preferences

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.WeekPictureTypeConverter
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getIntOrNull

class GetWeekPictureTypeUseCase(
	private val preferences: NativePreferences = Injection.Storage.preferences
) {
	operator fun invoke(): WeekPictureType {
		return preferences.getIntOrNull(weekPictureTypeKey)?.let {
			WeekPictureTypeConverter.toPictureType(it)
		}
			?: WeekPictureType.Fetus
	}

	companion object {
		/**
		 * Must equal the key in SetWeekPictureTypeUseCase, which writes this value; otherwise
		 * reads fall back to Fetus.
		 */
		const val weekPictureTypeKey = "week-picture-type"
	}
}
