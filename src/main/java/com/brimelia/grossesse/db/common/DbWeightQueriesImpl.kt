/*
 * Stores one weight per week in the DbWeight table and reads it back either for a single week or
 * as a list ordered by week. Queries from getWeight and from getAllWeights register in separate
 * listener lists. deleteWeight and insertWeight notify both lists, so any live query over the
 * table re-runs after a write. Week is written as a long and weight as a double, and both are
 * narrowed back to Int and Float on read.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbWeight
import com.brimelia.grossesse.db.DbWeightQueries

internal class DbWeightQueriesImpl(
  private val database: GrossesseDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbWeightQueries {
  internal val getWeight: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllWeights: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Narrowing on read maps a stored 72.5 to 72.5f and a stored 12 to 12. The !! throws on a NULL
   * column.
   */
  override fun <T : Any> getWeight(week: Int, mapper: (week: Int, weight: Float) -> T): Query<T> =
      GetWeightQuery(week) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getDouble(1)!!.toFloat()
    )
  }

  override fun getWeight(week: Int): Query<DbWeight> = getWeight(week) { week_, weight ->
    DbWeight(
      week_,
      weight
    )
  }

  /**
   * Takes no parameters, so the SQL is passed straight to the library Query rather than to a
   * custom subclass. Ascending order puts week 3 before week 10.
   */
  override fun <T : Any> getAllWeights(mapper: (week: Int, weight: Float) -> T): Query<T> =
      Query(121169138, getAllWeights, driver, "DbWeight.sq", "getAllWeights", """
  |SELECT *
  |FROM DbWeight
  |ORDER BY week ASC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getDouble(1)!!.toFloat()
    )
  }

  override fun getAllWeights(): Query<DbWeight> = getAllWeights { week, weight ->
    DbWeight(
      week,
      weight
    )
  }

  override fun deleteWeight(week: Int) {
    driver.execute(-1561986335, """
  |DELETE
  |FROM DbWeight
  |WHERE week = ?
  """.trimMargin(), 1) {
      bindLong(1, week.toLong())
    }
    // Both lists are notified because removing one week changes the single-week results and the
    // full list alike.
    notifyQueries(-1561986335) { database.dbWeightQueries.getWeight +
        database.dbWeightQueries.getAllWeights }
  }

  override fun insertWeight(DbWeight: DbWeight) {
    // Binds follow the table's column order, week then weight. Inserting a week that conflicts
    // with an existing row replaces that row.
    driver.execute(-47860369, """
  |INSERT OR REPLACE INTO DbWeight
  |VALUES (?, ?)
  """.trimMargin(), 2) {
      bindLong(1, DbWeight.week.toLong())
      bindDouble(2, DbWeight.weight.toDouble())
    }
    notifyQueries(-47860369) { database.dbWeightQueries.getWeight +
        database.dbWeightQueries.getAllWeights }
  }

  /**
   * Keeps week so that each re-execution binds the same week again.
   */
  private inner class GetWeightQuery<out T : Any>(
    @JvmField
    val week: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getWeight, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(162205520, """
    |SELECT *
    |FROM DbWeight
    |WHERE week = ?
    """.trimMargin(), 1) {
      bindLong(1, week.toLong())
    }

    override fun toString(): String = "DbWeight.sq:getWeight"
  }
}
