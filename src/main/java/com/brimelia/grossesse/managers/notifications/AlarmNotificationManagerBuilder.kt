/*
 * Factory returning the Android alarm-based manager bound to the application context from
 * AndroidInjection.
 */
package com.brimelia.grossesse.managers.notifications

import com.brimelia.grossesse.AndroidInjection

object AlarmNotificationManagerBuilder {
    fun create(): AlarmNotificationManager {
        return AndroidAlarmNotificationManager(
            AndroidInjection.appContext
        )
    }
}
