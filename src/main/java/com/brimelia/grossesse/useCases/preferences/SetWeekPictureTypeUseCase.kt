/*
 * Stores the chosen week picture type as an integer, using the same key that
 * GetWeekPictureTypeUseCase reads back.
 */
package com.brimelia.grossesse.useCases.preferences

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.WeekPictureTypeConverter
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetWeekPictureTypeUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences
) {
    operator fun invoke(
        pictureType: WeekPictureType
    ) {
        // The int written here is turned back into a type by
        // WeekPictureTypeConverter.toPictureType, so both directions must agree.
        preferences.setInt(weekPictureTypeKey, WeekPictureTypeConverter.toInt(pictureType))
    }

    companion object {
        const val weekPictureTypeKey = "week-picture-type"
    }
}
