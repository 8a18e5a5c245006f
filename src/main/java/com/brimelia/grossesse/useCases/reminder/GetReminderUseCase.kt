/*
 * Looks up one reminder by id through the reminder DAO and returns null when no reminder matches.
 */
package com.brimelia.grossesse.useCases.reminder

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.storage.database.daos.ReminderDao

class GetReminderUseCase(
    private val reminderDao: ReminderDao = Injection.Storage.Database.reminderDao(),
) {
    /**
     * This is not a suspend function, so the lookup runs on whatever thread calls it.
     */
    operator fun invoke(id: String): Reminder? {
        return reminderDao.getReminder(id)
    }
}
