/*
 * Reads and writes rows of the DbEvent table through a SQLDelight driver. There are four read
 * families: one event by id, all events, events from a minimum time, and events within a time
 * range. Each comes in a generic form that takes a seven-column mapper and a convenience form that
 * builds DbEvent. Every Query object a family creates registers in that family's copy-on-write
 * list. deleteEvent and insertEvent run their SQL and then notify all four lists, so every live
 * read query is told to re-run.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbEvent
import com.brimelia.grossesse.db.DbEventQueries

internal class DbEventQueriesImpl(
  private val database: GrossesseDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbEventQueries {
  /**
   * The getEvent family's listener registry. The write methods pass this list, with the other
   * three below, to notifyQueries. Copy-on-write lets listeners be added or removed while a
   * notification iterates the list.
   */
  internal val getEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllEvents: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllEventsPastDate: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllEventsInPeriod: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Cursor indexes follow the table's column order, from 0 for id to 6 for note. Every read uses
   * !!, so a NULL in any column throws when the row is mapped. type is stored as a Long and
   * narrowed with toInt.
   */
  public override fun <T : Any> getEvent(id: String, mapper: (
    id: String,
    type: Int,
    dateTimeMs: Long,
    title: String,
    practitioner: String,
    address: String,
    note: String
  ) -> T): Query<T> = GetEventQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  /**
   * The mapper names its first parameter id_ so it does not shadow the method's id parameter.
   */
  public override fun getEvent(id: String): Query<DbEvent> = getEvent(id) { id_, type, dateTimeMs,
      title, practitioner, address, note ->
    DbEvent(
      id_,
      type,
      dateTimeMs,
      title,
      practitioner,
      address,
      note
    )
  }

  /**
   * No arguments are bound, so this uses the plain Query constructor rather than a custom
   * subclass. Rows with equal dateTimeMs are ordered by title, so two events at 1000 ms titled "B"
   * and "A" come back as "A", "B".
   */
  public override fun <T : Any> getAllEvents(mapper: (
    id: String,
    type: Int,
    dateTimeMs: Long,
    title: String,
    practitioner: String,
    address: String,
    note: String
  ) -> T): Query<T> = Query(-166754828, getAllEvents, driver, "DbEvent.sq", "getAllEvents", """
  |SELECT *
  |FROM DbEvent
  |ORDER BY dateTimeMs ASC, title ASC""".trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  public override fun getAllEvents(): Query<DbEvent> = getAllEvents { id, type, dateTimeMs, title,
      practitioner, address, note ->
    DbEvent(
      id,
      type,
      dateTimeMs,
      title,
      practitioner,
      address,
      note
    )
  }

  /**
   * The comparison is >=, so an event exactly at dateMin is included.
   */
  public override fun <T : Any> getAllEventsPastDate(dateMin: Long, mapper: (
    id: String,
    type: Int,
    dateTimeMs: Long,
    title: String,
    practitioner: String,
    address: String,
    note: String
  ) -> T): Query<T> = GetAllEventsPastDateQuery(dateMin) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  public override fun getAllEventsPastDate(dateMin: Long): Query<DbEvent> =
      getAllEventsPastDate(dateMin) { id, type, dateTimeMs, title, practitioner, address, note ->
    DbEvent(
      id,
      type,
      dateTimeMs,
      title,
      practitioner,
      address,
      note
    )
  }

  /**
   * Both bounds are inclusive: with dateMin 1000 and dateMax 2000, rows at 1000 and 2000 are both
   * returned. If dateMin is greater than dateMax, no row matches.
   */
  public override fun <T : Any> getAllEventsInPeriod(
    dateMin: Long,
    dateMax: Long,
    mapper: (
      id: String,
      type: Int,
      dateTimeMs: Long,
      title: String,
      practitioner: String,
      address: String,
      note: String
    ) -> T
  ): Query<T> = GetAllEventsInPeriodQuery(dateMin, dateMax) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  public override fun getAllEventsInPeriod(dateMin: Long, dateMax: Long): Query<DbEvent> =
      getAllEventsInPeriod(dateMin, dateMax) { id, type, dateTimeMs, title, practitioner, address,
      note ->
    DbEvent(
      id,
      type,
      dateTimeMs,
      title,
      practitioner,
      address,
      note
    )
  }

  /**
   * Deleting an id that has no row changes nothing, but all four lists are still notified.
   */
  public override fun deleteEvent(id: String): Unit {
    driver.execute(-2093878497, """
        |DELETE
        |FROM DbEvent
        |WHERE id = ?""".trimMargin(), 1) {
          bindString(1, id)
        }
    // Every list is notified because any of the four reads may have included the removed row.
    notifyQueries(-2093878497, {database.dbEventQueries.getEvent +
        database.dbEventQueries.getAllEvents + database.dbEventQueries.getAllEventsPastDate +
        database.dbEventQueries.getAllEventsInPeriod})
  }

  /**
   * Values are bound by position in the VALUES list, so their order must match the table's column
   * order. Under INSERT OR REPLACE, a row that conflicts on a unique key is replaced rather than
   * causing an error.
   */
  public override fun insertEvent(DbEvent: DbEvent): Unit {
    driver.execute(-1075204399,
        """INSERT OR REPLACE INTO DbEvent
        |VALUES (?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 7) {
          bindString(1, DbEvent.id)
          // type is widened here, and the reads narrow it back with toInt.
          bindLong(2, DbEvent.type.toLong())
          bindLong(3, DbEvent.dateTimeMs)
          bindString(4, DbEvent.title)
          bindString(5, DbEvent.practitioner)
          bindString(6, DbEvent.address)
          bindString(7, DbEvent.note)
        }
    notifyQueries(-1075204399, {database.dbEventQueries.getEvent +
        database.dbEventQueries.getAllEvents + database.dbEventQueries.getAllEventsPastDate +
        database.dbEventQueries.getAllEventsInPeriod})
  }

  /**
   * execute binds the id captured at construction each time it runs. A re-query after notification
   * therefore fetches fresh data for the same id.
   */
  private inner class GetEventQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getEvent, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-663278732, """
    |SELECT *
    |FROM DbEvent
    |WHERE id = ?""".trimMargin(), 1) {
      bindString(1, id)
    }

    public override fun toString(): String = "DbEvent.sq:getEvent"
  }

  private inner class GetAllEventsPastDateQuery<out T : Any>(
    public val dateMin: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllEventsPastDate, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1571871500, """
    |SELECT *
    |FROM DbEvent
    |WHERE dateTimeMs >= ?
    |ORDER BY dateTimeMs ASC, title ASC""".trimMargin(), 1) {
      bindLong(1, dateMin)
    }

    public override fun toString(): String = "DbEvent.sq:getAllEventsPastDate"
  }

  private inner class GetAllEventsInPeriodQuery<out T : Any>(
    public val dateMin: Long,
    public val dateMax: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllEventsInPeriod, mapper) {
    /**
     * The placeholders are bound in order, dateMin first and dateMax second, matching the two
     * conditions in the WHERE clause.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1046476122, """
    |SELECT *
    |FROM DbEvent
    |WHERE dateTimeMs >= ? AND dateTimeMs <= ?
    |ORDER BY dateTimeMs ASC, title ASC""".trimMargin(), 2) {
      bindLong(1, dateMin)
      bindLong(2, dateMax)
    }

    public override fun toString(): String = "DbEvent.sq:getAllEventsInPeriod"
  }
}
