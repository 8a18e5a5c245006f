/*
 * Top-level shortcut to AlarmNotificationManagerBuilder; every call builds a new manager.
 */
package com.brimelia.grossesse.managers.notifications

fun buildAlarmNotificationManager(): AlarmNotificationManager {
    return AlarmNotificationManagerBuilder.create()
}
