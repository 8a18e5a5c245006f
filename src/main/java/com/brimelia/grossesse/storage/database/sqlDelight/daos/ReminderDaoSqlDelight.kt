/*
 * Implements ReminderDao over the reminder queries, keying reminders by the string form of their
 * WeekDescriptor. Reads by week are exposed as a Flow, so writes through setRemindersForWeek or
 * insertReminder re-emit the updated list to collectors.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbReminderQueries
import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.ReminderDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ReminderDaoSqlDelight(private val queries: DbReminderQueries) : ReminderDao {

    override fun getReminder(reminderId: String): Reminder? {
        return queries.getReminder(reminderId).executeAsOneOrNull()?.toReminder()
    }

    override fun getAllRemindersFlowByWeek(weekDescriptor: WeekDescriptor): Flow<List<Reminder>> {
        // asFlow re-runs the query each time the table changes; each emission is converted row by
        // row into Reminder models.
        return queries.getAllRemindersByWeek(WeekDescriptorConverter.toString(weekDescriptor))
            .asFlow()
            .mapToList()
            .map { it.toReminders() }
    }

    override fun setRemindersForWeek(weekDescriptor: WeekDescriptor, reminders: List<Reminder>) {
        return queries.transaction {
            // Deleting first, inside the same transaction, replaces the week's reminders
            // atomically, so collectors never see a half-written week; an empty list just clears
            // it.
            queries.deleteRemindersByWeek(WeekDescriptorConverter.toString(weekDescriptor))
            for (reminder in reminders) {
                queries.insertReminder(reminder.toDbReminder())
            }
        }
    }

    override fun insertReminder(reminder: Reminder) {
        queries.transaction {
            queries.insertReminder(reminder.toDbReminder())
        }
    }

}
