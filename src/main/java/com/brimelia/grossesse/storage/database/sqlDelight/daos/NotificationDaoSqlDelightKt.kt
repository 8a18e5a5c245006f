/*
 * Maps Notification models to DbNotification rows and back, serializing the data payload into the
 * args string with the default Json instance and storing the date as a millisecond timestamp.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.converters.NotificationTypeConverter
import com.brimelia.grossesse.db.DbNotification
import com.brimelia.grossesse.models.notifications.Notification
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun Notification.toDbNotification(): DbNotification {
    return DbNotification(
        id = id,
        type = NotificationTypeConverter.toInt(type),
        args = Json.encodeToString(data),
        dateTimeMs = LocalDateTimeConverter.toTimestampMs(date)
    )
}

fun List<DbNotification>.toNotifications(): List<Notification> = map { it.toNotification() }

fun DbNotification.toNotification(): Notification = Notification(
    id = id,
    type = NotificationTypeConverter.toNotificationType(type),
    data = Json.decodeFromString(args),
    date = LocalDateTimeConverter.toLocalDateTime(dateTimeMs)
)
