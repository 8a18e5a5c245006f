/*
 * Stores and reads reminder rows in the DbReminder table through a SqlDriver. Each read returns a
 * Query whose execute runs its SELECT when called, and whose mapper turns cursor columns 0 to 6
 * into the caller's value. The two query lists hold the live queries of each kind. Both writes
 * notify both lists after their statement runs, so any listening query runs again.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbReminder
import com.brimelia.grossesse.db.DbReminderQueries

internal class DbReminderQueriesImpl(
  private val database: GrossesseDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbReminderQueries {
  /**
   * Passed to every GetReminderQuery as its query list, and notified by insertReminder and
   * deleteRemindersByWeek.
   */
  internal val getReminder: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllRemindersByWeek: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Each !! assumes the column is not NULL; a NULL throws NullPointerException. Position is read
   * as a Long and narrowed with toInt, which keeps only the low 32 bits, so 4294967297 becomes 1.
   */
  override fun <T : Any> getReminder(id: String, mapper: (
    id: String,
    doctissimoId: String,
    pageUrl: String,
    weekDescriptor: String,
    title: String,
    body: String,
    position: Int
  ) -> T): Query<T> = GetReminderQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt()
    )
  }

  /**
   * The default mapper passes the columns straight through, so DbReminder fields follow the SELECT
   * * column order.
   */
  override fun getReminder(id: String): Query<DbReminder> = getReminder(id) { id_, doctissimoId,
      pageUrl, weekDescriptor, title, body, position ->
    DbReminder(
      id_,
      doctissimoId,
      pageUrl,
      weekDescriptor,
      title,
      body,
      position
    )
  }

  override fun <T : Any> getAllRemindersByWeek(weekDescriptor: String, mapper: (
    id: String,
    doctissimoId: String,
    pageUrl: String,
    weekDescriptor: String,
    title: String,
    body: String,
    position: Int
  ) -> T): Query<T> = GetAllRemindersByWeekQuery(weekDescriptor) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt()
    )
  }

  /**
   * The weekDescriptor_ lambda parameter holds the row's column value, not the function argument
   * it would otherwise shadow.
   */
  override fun getAllRemindersByWeek(weekDescriptor: String): Query<DbReminder> =
      getAllRemindersByWeek(weekDescriptor) { id, doctissimoId, pageUrl, weekDescriptor_, title, body,
      position ->
    DbReminder(
      id,
      doctissimoId,
      pageUrl,
      weekDescriptor_,
      title,
      body,
      position
    )
  }

  /**
   * Deletes every row for the week. Zero matching rows is not an error, and the notification still
   * fires.
   */
  override fun deleteRemindersByWeek(weekDescriptor: String) {
    driver.execute(1161620873, """
        |DELETE
        |FROM DbReminder
        |WHERE weekDescriptor = ?
        """.trimMargin(), 1) {
          bindString(1, weekDescriptor)
        }
    // Both lists are notified because a deleted row may appear in either kind of query.
    notifyQueries(1161620873, { database.dbReminderQueries.getReminder + 
        database.dbReminderQueries.getAllRemindersByWeek })
  }

  /**
   * INSERT OR REPLACE replaces a row that clashes on a key instead of failing. Values bind by
   * position, so binding slots 1 to 7 must follow the table's column order.
   */
  override fun insertReminder(DbReminder: DbReminder) {
    driver.execute(-1729054941, """
        |INSERT OR REPLACE INTO DbReminder
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          bindString(1, DbReminder.id)
          bindString(2, DbReminder.doctissimoId)
          bindString(3, DbReminder.pageUrl)
          bindString(4, DbReminder.weekDescriptor)
          bindString(5, DbReminder.title)
          bindString(6, DbReminder.body)
          bindLong(7, DbReminder.position.toLong())
        }
    notifyQueries(-1729054941, { database.dbReminderQueries.getReminder + 
        database.dbReminderQueries.getAllRemindersByWeek })
  }

  private inner class GetReminderQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getReminder, mapper) {
    /**
     * Runs again on each call with the stored id, so results reflect the table as it is when
     * called.
     */
    override fun execute(): SqlCursor = driver.executeQuery(808375312, """
    |SELECT *
    |FROM DbReminder
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "DbReminder.sq:getReminder"
  }

  private inner class GetAllRemindersByWeekQuery<out T : Any>(
    public val weekDescriptor: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllRemindersByWeek, mapper) {
    /**
     * Rows come back sorted by position ascending. Rows with equal positions have no set order.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-645582647, """
    |SELECT *
    |FROM DbReminder
    |WHERE weekDescriptor = ?
    |ORDER BY position ASC
    """.trimMargin(), 1) {
      bindString(1, weekDescriptor)
    }

    override fun toString(): String = "DbReminder.sq:getAllRemindersByWeek"
  }
}
