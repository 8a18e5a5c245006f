/*
 * Declares read and insert of a week's refresh time by descriptor; this interface declares no
 * delete.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbWeekRefreshQueries : Transacter {
  fun getWeekRefresh(descriptor: String): Query<DbWeekRefresh>

  fun <T : Any> getWeekRefresh(descriptor: String, mapper: (descriptor: String, dateTimeMs: Long) -> T):
      Query<T>

  fun insertWeekRefresh(dbWeekRefresh: DbWeekRefresh)
}
