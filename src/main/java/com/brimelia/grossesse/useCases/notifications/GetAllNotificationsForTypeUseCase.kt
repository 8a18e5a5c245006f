/*
 * Returns the stored notifications of one NotificationType as the DAO provides them. The DAO
 * defaults to the Injection instance and can be replaced through the constructor.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.storage.database.daos.NotificationDao

class GetAllNotificationsForTypeUseCase(
    private val notificationDao: NotificationDao = Injection.Storage.Database.notificationDao(),
) {
    operator fun invoke(type: NotificationType): List<Notification> {
        return notificationDao.getAllNotificationsForType(type)
    }
}
