/*
 * Reads the stored calendar opening time. It looks up a Long under the key and, if one is found,
 * converts it to a LocalDateTime with LocalDateTimeConverter. If nothing is stored, the result is
 * null.
 */
package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getLongOrNull
import kotlinx.datetime.LocalDateTime

class GetCalendarLastStartUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {
    operator fun invoke(): LocalDateTime? = preferences.getLongOrNull(calendarLastOpeningKey)
        ?.let {
            LocalDateTimeConverter.toLocalDateTime(it)
        }

    companion object {
        /**
         * This key must stay equal to the one SetCalendarLastStartUseCase writes, since each class
         * declares its own copy of the string.
         */
        const val calendarLastOpeningKey = "calendar-last-opening"
    }
}
