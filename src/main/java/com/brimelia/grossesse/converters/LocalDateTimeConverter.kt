/*
 * Converts LocalDateTime to and from epoch milliseconds in the device's current default time zone.
 */
package com.brimelia.grossesse.converters

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object LocalDateTimeConverter {

    /**
     * Epoch milliseconds, read and written in the device's default time zone.
     */
    fun toTimestampMs(dateTime: LocalDateTime): Long =
        dateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

    /**
     * A time written in UTC+1 and read in UTC+2 comes back one hour later.
     */
    fun toLocalDateTime(timestampMs: Long): LocalDateTime =
        Instant.fromEpochMilliseconds(timestampMs).toLocalDateTime(TimeZone.currentSystemDefault())
}
