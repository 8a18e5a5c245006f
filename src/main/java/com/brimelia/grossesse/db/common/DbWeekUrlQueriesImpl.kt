/*
 * Reads, replaces and clears rows of the DbWeekUrl table through the SqlDriver, turning each row's
 * descriptor and url columns into whatever object the caller's mapper builds. Each query returned
 * by getWeekUrl registers its listeners in the shared getWeekUrl list. deleteWeekUrls and
 * insertWeekUrl notify that list after writing, so live queries re-run and see the change.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbWeekUrl
import com.brimelia.grossesse.db.DbWeekUrlQueries

internal class DbWeekUrlQueriesImpl(
  private val database: GrossesseDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbWeekUrlQueries {
  /**
   * Copy-on-write so listeners can be added or removed while notifyQueries is iterating over them.
   */
  internal val getWeekUrl: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, 0 as descriptor and 1 as url, in SELECT * order. The !! throws
   * if either column holds NULL.
   */
  override fun <T : Any> getWeekUrl(descriptor: String, mapper: (descriptor: String, url: String) -> T):
      Query<T> = GetWeekUrlQuery(descriptor) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun getWeekUrl(descriptor: String): Query<DbWeekUrl> = getWeekUrl(descriptor) { descriptor_, url ->
    DbWeekUrl(
      descriptor_,
      url
    )
  }

  override fun deleteWeekUrls() {
    driver.execute(86900308, """DELETE FROM DbWeekUrl""", 0)
    // Runs after the DELETE, so re-running queries find the table empty.
    notifyQueries(86900308) { database.dbWeekUrlQueries.getWeekUrl }
  }

  override fun insertWeekUrl(DbWeekUrl: DbWeekUrl) {
    // VALUES names no columns, so the two binds must follow the table's column order. A row that
    // conflicts with an existing one replaces it instead of failing.
    driver.execute(-1412310735, """
  |INSERT OR REPLACE INTO DbWeekUrl
  |VALUES (?, ?)
  """.trimMargin(), 2) {
      bindString(1, DbWeekUrl.descriptor)
      bindString(2, DbWeekUrl.url)
    }
    notifyQueries(-1412310735) { database.dbWeekUrlQueries.getWeekUrl }
  }

  /**
   * Keeps descriptor so that every re-execution after a notification binds the same value again.
   */
  private inner class GetWeekUrlQuery<out T : Any>(
    @JvmField
    val descriptor: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getWeekUrl, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1293323850, """
    |SELECT *
    |FROM DbWeekUrl
    |WHERE descriptor = ?
    """.trimMargin(), 1) {
      bindString(1, descriptor)
    }

    override fun toString(): String = "DbWeekUrl.sq:getWeekUrl"
  }
}
