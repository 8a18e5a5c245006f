/*
 * Reads and changes rows of the DbNotification table through a SqlDriver. Each read method wraps
 * its SQL in a Query that registers in one of five listener lists. Each write method first runs
 * its statement and then passes all five lists to notifyQueries, so every live read query is told
 * to re-run. Rows come back as id string, type int, args string and dateTimeMs long, read by
 * column position.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbNotification
import com.brimelia.grossesse.db.DbNotificationsQueries

/**
 * Write methods reach the listener lists through database.dbNotificationsQueries, not through
 * this, so they notify the lists of whichever instance the database holds.
 */
internal class DbNotificationsQueriesImpl(private val database: GrossesseDbImpl, private val driver: SqlDriver) : TransacterImpl(driver), DbNotificationsQueries {
  /**
   * Each list holds the live queries of one read method; it is copy-on-write, so it can be
   * iterated during notification while queries add or remove listeners.
   */
  internal val getNotification: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllNotifications: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllNotificationsForDataWithFilter: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllNotificationsForType: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllNotificationsPriorTo: MutableList<Query<*>> = copyOnWriteList()

  private inner class GetNotificationQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getNotification, mapper) {
    // The first argument is the statement identifier the driver may key prepared statements on;
    // the trailing 1 is the parameter count and must match the number of ? placeholders.
    override fun execute(): SqlCursor = driver.executeQuery(-1569538621, """
        |SELECT *
        |FROM DbNotification
        |WHERE id = ?
        """.trimMargin(), 1) {
            // Parameter indexes are 1-based.
            bindString(1, id)
        }

    override fun toString(): String = "DbNotifications.sq:getNotification"
  }

  private inner class GetAllNotificationsForDataWithFilterQuery<out T : Any>(
    public val filter: String,
    public val type: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllNotificationsForDataWithFilter, mapper) {
    /**
     * LIKE takes the caller's pattern as given, wildcards included: a filter of "%abc%" matches
     * any args containing abc, while "abc" matches only args equal to abc. Results are sorted by
     * dateTimeMs, oldest first.
     */
    override fun execute(): SqlCursor = driver.executeQuery(880332914, """
    |SELECT *
    |FROM DbNotification
    |WHERE args LIKE ? AND type = ?
    |ORDER BY dateTimeMs ASC
    """.trimMargin(), 2) {
          bindString(1, filter)
          // type is widened to Long because integers are bound as long; readers narrow it back
          // with getLong(1)!!.toInt().
          bindLong(2, type.toLong())
        }

    override fun toString(): String = "DbNotifications.sq:getAllNotificationsForDataWithFilter"
  }

  private inner class GetAllNotificationsForTypeQuery<out T : Any>(
    public val type: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllNotificationsForType, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(658348292, """
    |SELECT *
    |FROM DbNotification
    |WHERE type = ?
    |ORDER BY dateTimeMs ASC
    """.trimMargin(), 1) {
          bindLong(1, type.toLong())
        }

    override fun toString(): String = "DbNotifications.sq:getAllNotificationsForType"
  }

  private inner class GetAllNotificationsPriorToQuery<out T : Any>(
    public val dateTimeMs: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllNotificationsPriorTo, mapper) {
    /**
     * The comparison is inclusive: with an argument of 1000, rows stamped 1000 and earlier are
     * returned.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1021823046, """
    |SELECT *
    |FROM DbNotification
    |WHERE dateTimeMs <= ?
    |ORDER BY dateTimeMs ASC
    """.trimMargin(), 1) {
          bindLong(1, dateTimeMs)
        }

    override fun toString(): String = "DbNotifications.sq:getAllNotificationsPriorTo"
  }

  /**
   * Maps columns 0 to 3 by position, so this depends on SELECT * returning id, type, args and
   * dateTimeMs in that order. Each !! throws if a column is NULL, and toInt() keeps only the low
   * 32 bits of an out-of-range type.
   */
  override fun <T : Any> getNotification(id: String, mapper: (
    id: String,
    type: Int,
    args: String,
    dateTimeMs: Long
  ) -> T): Query<T> = GetNotificationQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * Convenience overload that builds a DbNotification from the mapped columns.
   */
  override fun getNotification(id: String): Query<DbNotification> = getNotification(id) { id_, type, args, dateTimeMs ->
    DbNotification(
      id_,
      type,
      args,
      dateTimeMs
    )
  }

  /**
   * Takes no parameters, so it uses the library's Query factory with its SQL text instead of a
   * dedicated inner class.
   */
  override fun <T : Any> getAllNotifications(mapper: (
    id: String,
    type: Int,
    args: String,
    dateTimeMs: Long
  ) -> T): Query<T> = Query(1367261599, getAllNotifications, driver, "DbNotifications.sq", "getAllNotifications", """
  |SELECT *
  |FROM DbNotification
  |ORDER BY dateTimeMs ASC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!,
      cursor.getLong(3)!!
    )
  }

  override fun getAllNotifications(): Query<DbNotification> = getAllNotifications { id, type, args, dateTimeMs ->
    DbNotification(
      id,
      type,
      args,
      dateTimeMs
    )
  }

  override fun <T : Any> getAllNotificationsForDataWithFilter(
    filter: String,
    type: Int,
    mapper: (
      id: String,
      type: Int,
      args: String,
      dateTimeMs: Long
    ) -> T
  ): Query<T> = GetAllNotificationsForDataWithFilterQuery(filter, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!,
      cursor.getLong(3)!!
    )
  }

  override fun getAllNotificationsForDataWithFilter(filter: String, type: Int): Query<DbNotification> = getAllNotificationsForDataWithFilter(filter, type) { id, type_, args, dateTimeMs ->
    DbNotification(
      id,
      type_,
      args,
      dateTimeMs
    )
  }

  override fun <T : Any> getAllNotificationsForType(type: Int, mapper: (
    id: String,
    type: Int,
    args: String,
    dateTimeMs: Long
  ) -> T): Query<T> = GetAllNotificationsForTypeQuery(type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!,
      cursor.getLong(3)!!
    )
  }

  override fun getAllNotificationsForType(type: Int): Query<DbNotification> = getAllNotificationsForType(type) { id, type_, args, dateTimeMs ->
    DbNotification(
      id,
      type_,
      args,
      dateTimeMs
    )
  }

  override fun <T : Any> getAllNotificationsPriorTo(dateTimeMs: Long, mapper: (
    id: String,
    type: Int,
    args: String,
    dateTimeMs: Long
  ) -> T): Query<T> = GetAllNotificationsPriorToQuery(dateTimeMs) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!,
      cursor.getLong(3)!!
    )
  }

  override fun getAllNotificationsPriorTo(dateTimeMs: Long): Query<DbNotification> = getAllNotificationsPriorTo(dateTimeMs) { id, type, args, dateTimeMs_ ->
    DbNotification(
      id,
      type,
      args,
      dateTimeMs_
    )
  }

  /**
   * Uses the same inclusive bound as getAllNotificationsPriorTo, so it removes exactly the rows
   * that query would return.
   */
  override fun deleteAllNotificationsPriorTo(dateTimeMs: Long) {
    driver.execute(-1093606187, """
        |DELETE
        |FROM DbNotification
        |WHERE dateTimeMs <= ?
        """.trimMargin(), 1) {
          bindLong(1, dateTimeMs)
        }
    // All five lists are notified, because any read query may have returned one of the deleted
    // rows.
    notifyQueries(-1093606187, {
      database.dbNotificationsQueries.getNotification +
          database.dbNotificationsQueries.getAllNotifications +
          database.dbNotificationsQueries.getAllNotificationsForDataWithFilter +
          database.dbNotificationsQueries.getAllNotificationsForType +
          database.dbNotificationsQueries.getAllNotificationsPriorTo
    })
  }

  /**
   * Uses the same LIKE pattern and type test as getAllNotificationsForDataWithFilter, so the same
   * filter selects the same rows in both.
   */
  override fun deleteNotificationsForDataWithFilter(filter: String, type: Int) {
    driver.execute(1345846194, """
        |DELETE
        |FROM DbNotification
        |WHERE args LIKE ? AND type = ?
        """.trimMargin(), 2) {
          bindString(1, filter)
          bindLong(2, type.toLong())
        }
    notifyQueries(1345846194, {
      database.dbNotificationsQueries.getNotification +
          database.dbNotificationsQueries.getAllNotifications +
          database.dbNotificationsQueries.getAllNotificationsForDataWithFilter +
          database.dbNotificationsQueries.getAllNotificationsForType +
          database.dbNotificationsQueries.getAllNotificationsPriorTo
    })
  }

  override fun deleteNotificationsForType(type: Int) {
    driver.execute(-1935813564, """
        |DELETE
        |FROM DbNotification
        |WHERE type = ?
        """.trimMargin(), 1) {
          bindLong(1, type.toLong())
        }
    notifyQueries(-1935813564, {
      database.dbNotificationsQueries.getNotification +
          database.dbNotificationsQueries.getAllNotifications +
          database.dbNotificationsQueries.getAllNotificationsForDataWithFilter +
          database.dbNotificationsQueries.getAllNotificationsForType +
          database.dbNotificationsQueries.getAllNotificationsPriorTo
    })
  }

  /**
   * Has no WHERE clause and no parameters, so no binder is passed and every row is removed.
   */
  override fun clearNotifications() {
    driver.execute(-660005383, """
        |DELETE
        |FROM DbNotification
        """.trimMargin(), 0)
    notifyQueries(-660005383, {
      database.dbNotificationsQueries.getNotification +
          database.dbNotificationsQueries.getAllNotifications +
          database.dbNotificationsQueries.getAllNotificationsForDataWithFilter +
          database.dbNotificationsQueries.getAllNotificationsForType +
          database.dbNotificationsQueries.getAllNotificationsPriorTo
    })
  }

  /**
   * VALUES binds by position, so the four bindings must follow the table's column order. INSERT OR
   * REPLACE replaces an existing row that conflicts on a unique key, such as the same id, instead
   * of failing.
   */
  override fun insertNotifications(notification: DbNotification): Unit = driver.execute(1742772241, """
  |INSERT OR REPLACE INTO DbNotification
  |VALUES (?, ?, ?, ?)
  """.trimMargin(), 4) {
          bindString(1, notification.id)
          bindLong(2, notification.type.toLong())
          bindString(3, notification.args)
          bindLong(4, notification.dateTimeMs)
        }.also {
          notifyQueries(1742772241, {
            database.dbNotificationsQueries.getNotification +
                database.dbNotificationsQueries.getAllNotifications +
                database.dbNotificationsQueries.getAllNotificationsForDataWithFilter +
                database.dbNotificationsQueries.getAllNotificationsForType +
                database.dbNotificationsQueries.getAllNotificationsPriorTo
          })
        }
}
