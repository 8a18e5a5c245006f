/*
 * Maps each NotificationType to a fixed integer code and back by searching one shared list, so
 * both directions stay consistent.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.notifications.NotificationType

object NotificationTypeConverter {

    /**
     * Each code must stay unique. Unlisted types or numbers make first() throw
     * NoSuchElementException.
     */
    private val mapping = listOf(
        Value(NotificationType.CalendarReminder, 0),
        Value(NotificationType.DueDateWarning, 1),
        Value(NotificationType.EventReminder, 2),
        Value(NotificationType.NewWeek, 3),
        Value(NotificationType.WeightReminder, 4),
    )

    /**
     * For example, NewWeek gives 3.
     */
    fun toInt(type: NotificationType): Int = mapping.first { it.type == type }.int
    /**
     * For example, 4 gives WeightReminder, while 5 throws.
     */
    fun toNotificationType(number: Int): NotificationType = mapping.first { it.int == number }.type

    /**
     * Pairs one type with its code.
     */
    private data class Value(val type: NotificationType, val int: Int)
}
