/*
 * Returns the stored notifications linked to one event id, taken straight from the DAO with no
 * extra filtering or sorting applied here.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.storage.database.daos.NotificationDao

class GetAllNotificationsForEventUseCase(
    private val notificationDao: NotificationDao = Injection.Storage.Database.notificationDao(),
) {
    operator fun invoke(eventId: String): List<Notification> {
        return notificationDao.getAllNotificationsForEvent(eventId)
    }
}
