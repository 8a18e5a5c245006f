/*
 * Cancels the alarms for a list of notifications by handing the list to the
 * cancelAlarmNotifications extension on the alarm notification manager, which defaults to the
 * Injection instance.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.managers.notifications.AlarmNotificationManager
import com.brimelia.grossesse.managers.notifications.cancelAlarmNotifications
import com.brimelia.grossesse.models.notifications.Notification

class CancelNotificationsUseCase(
    private val alarmNotificationManager: AlarmNotificationManager = Injection.NotificationManager.alarmNotificationManager
) {
    operator fun invoke(notifications: List<Notification>) {
        alarmNotificationManager.cancelAlarmNotifications(notifications)
    }
}
