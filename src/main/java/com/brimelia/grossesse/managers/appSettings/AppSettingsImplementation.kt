/*
 * Android implementation that asks NotificationManagerCompat, using the application context from
 * AndroidInjection, whether the user has allowed notifications for the app.
 */
package com.brimelia.grossesse.managers.appSettings

import androidx.core.app.NotificationManagerCompat

import com.brimelia.grossesse.AndroidInjection

class AppSettingsImplementation : AppSettings {
    override suspend fun areNotificationsSystemEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(AndroidInjection.appContext)
        return notificationManager.areNotificationsEnabled()
    }
}
