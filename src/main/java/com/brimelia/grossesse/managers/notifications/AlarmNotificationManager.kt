/*
 * Contract for scheduling a notification to fire at its date and for cancelling it.
 */
package com.brimelia.grossesse.managers.notifications

import com.brimelia.grossesse.models.notifications.Notification

interface AlarmNotificationManager {
    fun startAlarmNotification(notification: Notification)
    fun cancelAlarmNotification(notification: Notification)
}
