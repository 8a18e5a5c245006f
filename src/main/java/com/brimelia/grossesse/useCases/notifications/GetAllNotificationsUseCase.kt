/*
 * Returns every stored notification, exactly as the DAO yields them, using the DAO from Injection
 * unless another is passed in.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.storage.database.daos.NotificationDao

class GetAllNotificationsUseCase(
    private val notificationDao: NotificationDao = Injection.Storage.Database.notificationDao(),
) {
    operator fun invoke(): List<Notification> {
        return notificationDao.getAllNotifications()
    }
}
