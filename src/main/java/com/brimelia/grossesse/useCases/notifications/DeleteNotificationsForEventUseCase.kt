/*
 * Deletes every stored notification tied to the given event id by delegating to the notification
 * DAO, which defaults to the one from Injection.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.database.daos.NotificationDao

class DeleteNotificationsForEventUseCase(
    private val notificationDao: NotificationDao = Injection.Storage.Database.notificationDao(),
) {
    operator fun invoke(eventId: String) {
        notificationDao.deleteNotificationsForEvent(eventId)
    }
}
