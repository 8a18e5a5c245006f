/*
 * Purges stored notifications dated before a cutoff by delegating to the DAO.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.storage.database.daos.NotificationDao
import kotlinx.datetime.LocalDateTime

class DeleteOldNotificationsUseCase(
    private val notificationDao: NotificationDao = Injection.Storage.Database.notificationDao(),
) {
    /**
     * The cutoff defaults to the local date-time at the moment of the call, so pass a value to get
     * a fixed boundary.
     */
    operator fun invoke(now: LocalDateTime = LocalDateTime.now()) {
        notificationDao.deleteAllNotificationsPriorTo(now)
    }
}
