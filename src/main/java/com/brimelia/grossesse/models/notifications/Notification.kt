/*
 * Serializable notification record whose deepLink joins the scheme, a path chosen by type, and an
 * id query when the payload is event data.
 */
package com.brimelia.grossesse.models.notifications

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val id: String,
    val type: NotificationType,
    val data: NotificationData,
    val date: LocalDateTime,
) {
    companion object {
        const val deepLinkScheme = "doctissimogrossesse://"
    }

    /**
     * Only EventData payloads add the query, whatever the type; e.g. EventReminder with eventId 7
     * gives the scheme plus calendar/eventdetail?id=7, while NewWeek gives the scheme plus week/.
     */
    val deepLink: String
        get() = "$deepLinkScheme${
            when (type) {
                NotificationType.CalendarReminder -> "calendar/"
                NotificationType.DueDateWarning -> "settings/pregnancy"
                NotificationType.EventReminder -> "calendar/eventdetail"
                NotificationType.NewWeek -> "week/"
                NotificationType.WeightReminder -> "tools/weight"
            }
        }${if (data is NotificationData.EventData) "?id=${data.eventId}" else ""}"
}
