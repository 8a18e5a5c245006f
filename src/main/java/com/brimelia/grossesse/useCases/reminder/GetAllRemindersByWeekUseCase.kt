/*
 * Returns the reminders for one pregnancy week as a Flow taken straight from the reminder DAO, so
 * collectors get a fresh list each time the DAO emits one.
 */
package com.brimelia.grossesse.useCases.reminder

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.ReminderDao
import kotlinx.coroutines.flow.Flow

class GetAllRemindersByWeekUseCase(
    private val reminderDao: ReminderDao = Injection.Storage.Database.reminderDao(),
) {
    operator fun invoke(weekDescriptor: WeekDescriptor): Flow<List<Reminder>> {
        return reminderDao.getAllRemindersFlowByWeek(weekDescriptor)
    }
}
