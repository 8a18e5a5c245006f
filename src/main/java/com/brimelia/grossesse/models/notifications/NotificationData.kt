/*
 * A kotlinx-serializable sealed hierarchy of notification payloads, whose subtypes carry nothing,
 * a due-date warning, a week number, or event details.
 */
package com.brimelia.grossesse.models.notifications

import kotlinx.serialization.Serializable

@Serializable
sealed class NotificationData {
    /**
     * Declared as an object, so every empty payload is the same single instance.
     */
    @Serializable
    object EmptyData : NotificationData()
    @Serializable
    data class DueDateWarningData(val isFirstWarning: Boolean, val day: Int) : NotificationData()
    @Serializable
    data class WeekData(val week: Int) : NotificationData()
    @Serializable
    data class EventData(val eventId: String, val title: String, val isSameDay: Boolean) : NotificationData()
}
