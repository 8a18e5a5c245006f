/*
 * Declares notification storage: single lookup by id, reading all or filtering by type or event
 * id, and bulk add. Deletion works on everything, by type, by event id, or before a LocalDateTime
 * limit.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationType
import kotlinx.datetime.LocalDateTime

interface NotificationDao {
    fun getNotification(notificationId: String): Notification?
    fun getAllNotifications(): List<Notification>
    /**
     * Accepts an empty list.
     */
    fun addNotifications(notifications: List<Notification>)
    fun clearNotifications()
    fun deleteNotificationsForType(type: NotificationType)
    fun deleteNotificationsForEvent(eventId: String)
    fun getAllNotificationsForType(type: NotificationType): List<Notification>
    fun getAllNotificationsForEvent(eventId: String): List<Notification>
    /**
     * The limit is a LocalDateTime, so it carries no time zone.
     */
    fun deleteAllNotificationsPriorTo(limit: LocalDateTime)
}
