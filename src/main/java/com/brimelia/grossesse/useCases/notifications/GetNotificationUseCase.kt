/*
 * Fetches one stored notification by its id through the notification DAO. The DAO comes from
 * Injection unless the caller passes one to the constructor.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.storage.database.daos.NotificationDao

class GetNotificationUseCase(
    private val notificationDao: NotificationDao = Injection.Storage.Database.notificationDao()
) {

    /**
     * Null when no notification is stored under notificationId.
     */
    operator fun invoke(notificationId: String): Notification? {

        // The id is passed on unchanged, and the DAO runs the lookup.
        return notificationDao.getNotification(notificationId)
    }
}
