/*
 * Declares the reminder queries: one reminder by id, all reminders of a week, deleting a week's
 * reminders and inserting one. Each read comes in a mapper form and a DbReminder form.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbReminderQueries : Transacter {
  fun <T : Any> getReminder(id: String, mapper: (
    id: String,
    doctissimoId: String,
    pageUrl: String,
    weekDescriptor: String,
    title: String,
    body: String,
    position: Int
  ) -> T): Query<T>

  fun getReminder(id: String): Query<DbReminder>

  /**
   * Returns every reminder whose weekDescriptor matches.
   */
  fun <T : Any> getAllRemindersByWeek(weekDescriptor: String, mapper: (
    id: String,
    doctissimoId: String,
    pageUrl: String,
    weekDescriptor: String,
    title: String,
    body: String,
    position: Int
  ) -> T): Query<T>

  fun getAllRemindersByWeek(weekDescriptor: String): Query<DbReminder>

  /**
   * Clears all rows of that week.
   */
  fun deleteRemindersByWeek(weekDescriptor: String)

  fun insertReminder(DbReminder: DbReminder)
}
