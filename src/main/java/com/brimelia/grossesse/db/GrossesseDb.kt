/*
 * Entry point of the SQLDelight database. It exposes one query object per table group, and its
 * companion gives the schema and builds an instance from a SqlDriver.
 */
package com.brimelia.grossesse.db

import com.brimelia.grossesse.db.common.newInstance
import com.brimelia.grossesse.db.common.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface GrossesseDb : Transacter {
  val dbArticleQueries: DbArticleQueries

  val dbArticleDetailQueries: DbArticleDetailQueries

  val dbEventQueries: DbEventQueries

  val dbNotificationsQueries: DbNotificationsQueries

  val dbReminderQueries: DbReminderQueries

  val dbTaskIgnoredQueries: DbTaskIgnoredQueries

  val dbVideoQueries: DbVideoQueries

  val dbWeekQueries: DbWeekQueries

  val dbWeekRefreshQueries: DbWeekRefreshQueries

  val dbWeekUrlQueries: DbWeekUrlQueries

  val dbWeightQueries: DbWeightQueries

  companion object {
    /**
     * Computed on each access through the class-level schema extension.
     */
    val Schema: SqlDriver.Schema
      get() = GrossesseDb::class.schema

    /**
     * Lets callers write GrossesseDb(driver) to get an instance.
     */
    operator fun invoke(driver: SqlDriver): GrossesseDb = GrossesseDb::class.newInstance(driver)
  }
}
