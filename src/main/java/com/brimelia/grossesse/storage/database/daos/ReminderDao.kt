/*
 * Declares reminder storage: single lookup by id, a Flow of one week's reminders, single insert,
 * and a per-week list setter.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.week.WeekDescriptor
import kotlinx.coroutines.flow.Flow

interface ReminderDao {
    fun getReminder(reminderId: String): Reminder?
    fun getAllRemindersFlowByWeek(weekDescriptor: WeekDescriptor): Flow<List<Reminder>>
    fun insertReminder(reminder: Reminder)
    fun setRemindersForWeek(weekDescriptor: WeekDescriptor, reminders: List<Reminder>)
}
