/*
 * Declares lookup of a week URL by descriptor and insertion of one row. deleteWeekUrls takes no
 * argument, unlike the keyed read.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbWeekUrlQueries : Transacter {
  fun getWeekUrl(descriptor: String): Query<DbWeekUrl>

  fun <T : Any> getWeekUrl(descriptor: String, mapper: (descriptor: String, url: String) -> T):
      Query<T>

  fun deleteWeekUrls()

  fun insertWeekUrl(dbWeekUrl: DbWeekUrl)
}
