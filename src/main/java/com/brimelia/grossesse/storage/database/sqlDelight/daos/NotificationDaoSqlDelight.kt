/*
 * Implements NotificationDao over the notification queries: each method converts its arguments
 * (type to integer, date-time to milliseconds) before calling one query, and maps returned
 * DbNotification rows to Notification models through this package's extension functions. Lookups
 * and deletions by event match text inside the serialized JSON args column instead of using a
 * dedicated column.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.converters.NotificationTypeConverter
import com.brimelia.grossesse.db.DbNotificationsQueries
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.storage.database.daos.NotificationDao
import kotlinx.datetime.LocalDateTime

class NotificationDaoSqlDelight(private val queries: DbNotificationsQueries) : NotificationDao {

    override fun getNotification(notificationId: String): Notification? {
        // Returns null when no row has this id.
        return queries.getNotification(notificationId).executeAsOneOrNull()?.toNotification()
    }

    override fun getAllNotifications(): List<Notification> {
        return queries.getAllNotifications().executeAsList().toNotifications()
    }

    override fun getAllNotificationsForType(type: NotificationType): List<Notification> {
        return queries.getAllNotificationsForType(
            NotificationTypeConverter.toInt(type)
        ).executeAsList().toNotifications()
    }

    override fun getAllNotificationsForEvent(eventId: String): List<Notification> {
        // The filter wraps the key-value text in % wildcards, e.g. id abc gives %"eventId":"abc"%,
        // relying on the default Json encoding writing no spaces; only EventReminder rows are
        // considered.
        return queries.getAllNotificationsForDataWithFilter(
            "%\"eventId\":\"$eventId\"%",
            NotificationTypeConverter.toInt(NotificationType.EventReminder)
        ).executeAsList().toNotifications()
    }

    override fun deleteAllNotificationsPriorTo(limit: LocalDateTime) {
        // Converted to milliseconds so it is in the same unit as the dateTimeMs written by
        // toDbNotification.
        queries.deleteAllNotificationsPriorTo(LocalDateTimeConverter.toTimestampMs(limit))
    }

    override fun deleteNotificationsForType(type: NotificationType) {
        queries.deleteNotificationsForType(NotificationTypeConverter.toInt(type))
    }

    override fun deleteNotificationsForEvent(eventId: String) {
        queries.deleteNotificationsForDataWithFilter(
            "%\"eventId\":\"$eventId\"%",
            NotificationTypeConverter.toInt(NotificationType.EventReminder)
        )
    }

    override fun clearNotifications() {
        queries.clearNotifications()
    }

    override fun addNotifications(notifications: List<Notification>) {
        // The transaction makes the batch all-or-nothing; an empty list inserts nothing.
        queries.transaction {
            for (notification in notifications) {
                queries.insertNotifications(notification.toDbNotification())
            }
        }
    }

}
