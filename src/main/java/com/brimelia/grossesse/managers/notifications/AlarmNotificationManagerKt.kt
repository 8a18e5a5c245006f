/*
 * Batch helpers that schedule or cancel each notification of a list, in list order, through the
 * single-item methods; an empty list does nothing.
 */
package com.brimelia.grossesse.managers.notifications

import com.brimelia.grossesse.models.notifications.Notification

fun AlarmNotificationManager.startAlarmNotifications(notifications: List<Notification>) {
    notifications.forEach {
        this.startAlarmNotification(it)
    }
}

fun AlarmNotificationManager.cancelAlarmNotifications(notifications: List<Notification>) {
    notifications.forEach {
        this.cancelAlarmNotification(it)
    }
}
