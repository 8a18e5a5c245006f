/*
 * Abstraction for asking whether the system allows this app's notifications.
 */
package com.brimelia.grossesse.managers.appSettings

interface AppSettings {
    suspend fun areNotificationsSystemEnabled(): Boolean
}
