/*
 * Reads and writes rows of the DbWeek table through a SqlDriver. Each getWeek call builds a
 * GetWeekQuery that runs a SELECT on the descriptor and passes each cursor row to a mapper; the
 * one-argument overload maps rows into DbWeek. insertWeek inserts or replaces a row, then notifies
 * the queries registered in the getWeek list so that they can run again.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbWeek
import com.brimelia.grossesse.db.DbWeekQueries

internal class DbWeekQueriesImpl(
  private val database: GrossesseDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbWeekQueries {
  /**
   * Every GetWeekQuery registers in this list. insertWeek notifies the list reached through
   * database.dbWeekQueries, so only queries from that instance hear about inserts.
   */
  internal val getWeek: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> getWeek(descriptor: String, mapper: (
    descriptor: String,
    weight: Float,
    size: Float,
    fruit_image_url: String,
    fetus_image_url: String,
    datalayer: String
  ) -> T): Query<T> = GetWeekQuery(descriptor) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1)!!.toFloat(),
      cursor.getDouble(2)!!.toFloat(),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  override fun getWeek(descriptor: String): Query<DbWeek> = getWeek(descriptor) { descriptor_,
      weight, size, fruit_image_url, fetus_image_url, datalayer ->
    DbWeek(
      descriptor_,
      weight,
      size,
      fruit_image_url,
      fetus_image_url,
      datalayer
    )
  }

  override fun insertWeek(week: DbWeek): Unit {
    // VALUES names no columns, so bind indexes 1 to 6 must follow the table's column order. OR
    // REPLACE deletes any row that would break a uniqueness constraint and writes this one instead
    // of failing.
    driver.execute(-489601241,
        """
    |INSERT OR REPLACE INTO DbWeek
    |VALUES (?, ?, ?, ?, ?, ?)
    """.trimMargin(), 6) {
          bindString(1, week.descriptor)
          bindDouble(2, week.weight.toDouble())
          bindDouble(3, week.size.toDouble())
          bindString(4, week.fruitImageUrl)
          bindString(5, week.fetusImageUrl)
          bindString(6, week.datalayer)
        }
    notifyQueries(-489601241, { database.dbWeekQueries.getWeek })
  }

  inner class GetWeekQuery<out T : Any>(
    val descriptor: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getWeek, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-517254704,
        """
    |SELECT *
    |FROM DbWeek
    |WHERE descriptor = ?
    """.trimMargin(), 1) {
          bindString(1, descriptor)
        }

    override fun toString(): String = "DbWeek.sq:getWeek"
  }
}
