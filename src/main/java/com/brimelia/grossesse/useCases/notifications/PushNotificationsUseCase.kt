/*
 * Passes a list of notifications to the alarm notification manager in a single call, without
 * filtering or reordering it. The manager comes from Injection unless the caller supplies one.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.managers.notifications.AlarmNotificationManager
import com.brimelia.grossesse.managers.notifications.startAlarmNotifications
import com.brimelia.grossesse.models.notifications.Notification

class PushNotificationsUseCase(
    private val alarmNotificationManager: AlarmNotificationManager =
        Injection.NotificationManager.alarmNotificationManager
) {
    operator fun invoke(notifications: List<Notification>) {

        // startAlarmNotifications is an extension function imported from the managers package, not
        // a member declared on AlarmNotificationManager.
        alarmNotificationManager.startAlarmNotifications(
            notifications
        )
    }
}
