/*
 * Saves a batch of notifications by passing the list straight to the notification DAO, which
 * defaults to the one supplied by Injection.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.storage.database.daos.NotificationDao

class AddNotificationUseCase(
    private val notificationDao: NotificationDao = Injection.Storage.Database.notificationDao()
) {
    operator fun invoke(notifications: List<Notification>) =
        notificationDao.addNotifications(notifications)
}
