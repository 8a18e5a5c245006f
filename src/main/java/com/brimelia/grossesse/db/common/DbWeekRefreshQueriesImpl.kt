/*
 * Reads and writes rows of the DbWeekRefresh table, each a descriptor and a Long. getWeekRefresh
 * returns a query that selects rows by descriptor and passes each one to a mapper or builds a
 * DbWeekRefresh. insertWeekRefresh inserts or replaces a row, then notifies the listeners in
 * getWeekRefresh.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbWeekRefresh
import com.brimelia.grossesse.db.DbWeekRefreshQueries

internal class DbWeekRefreshQueriesImpl(
  private val database: GrossesseDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbWeekRefreshQueries {
  /**
   * Every GetWeekRefreshQuery registers in this list, and insertWeekRefresh notifies it through
   * database.dbWeekRefreshQueries.
   */
  internal val getWeekRefresh: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> getWeekRefresh(descriptor: String, mapper: (descriptor: String,
      date_time_ms: Long) -> T): Query<T> = GetWeekRefreshQuery(descriptor) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!
    )
  }

  override fun getWeekRefresh(descriptor: String): Query<DbWeekRefresh> =
      getWeekRefresh(descriptor) { descriptor_, date_time_ms ->
    DbWeekRefresh(
      descriptor_,
      date_time_ms
    )
  }

  override fun insertWeekRefresh(refresh: DbWeekRefresh): Unit {
    // With no column list, bind 1 must be the first table column and bind 2 the second. A row that
    // clashes on a uniqueness constraint is replaced rather than rejected.
    driver.execute(-716194383,
        """
    |INSERT OR REPLACE INTO DbWeekRefresh
    |VALUES (?, ?)
    """.trimMargin(), 2) {
          bindString(1, refresh.descriptor)
          bindLong(2, refresh.dateTimeMs)
        }
    notifyQueries(-716194383, { database.dbWeekRefreshQueries.getWeekRefresh })
  }

  inner class GetWeekRefreshQuery<out T : Any>(
    val descriptor: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getWeekRefresh, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1355082738,
        """
    |SELECT *
    |FROM DbWeekRefresh
    |WHERE descriptor = ?
    """.trimMargin(), 1) {
          bindString(1, descriptor)
        }

    override fun toString(): String = "DbWeekRefresh.sq:getWeekRefresh"
  }
}
