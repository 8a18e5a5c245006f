/*
 * Stores a calendar opening time in preferences as the Long that
 * LocalDateTimeConverter.toTimestampMs returns. It uses the key that GetCalendarLastStartUseCase
 * reads back.
 */
package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import kotlinx.datetime.LocalDateTime

class SetCalendarLastStartUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences
) {
    operator fun invoke(calendarLastOpening: LocalDateTime) {
        preferences.setLong(calendarLastOpeningKey, LocalDateTimeConverter.toTimestampMs(calendarLastOpening))
    }

    companion object {
        /**
         * This key must match the one in GetCalendarLastStartUseCase, or the stored value will
         * never be found.
         */
        const val calendarLastOpeningKey = "calendar-last-opening"
    }
}
