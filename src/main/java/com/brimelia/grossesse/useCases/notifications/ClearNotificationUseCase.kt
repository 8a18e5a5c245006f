/*
 * Clears stored notifications through the DAO's clearNotifications call and returns whatever that
 * call returns.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.database.daos.NotificationDao

class ClearNotificationUseCase(
    private val notificationDao: NotificationDao = Injection.Storage.Database.notificationDao()
) {
    operator fun invoke() =
        notificationDao.clearNotifications()
}
