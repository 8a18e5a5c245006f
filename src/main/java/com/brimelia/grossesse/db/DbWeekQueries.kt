/*
 * Declares lookup of one week by descriptor and insertion of a week row.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbWeekQueries : Transacter {
  fun getWeek(descriptor: String): Query<DbWeek>

  /**
   * The parameters use snake_case column names but follow DbWeek's field order, so ::DbWeek fits.
   */
  fun <T : Any> getWeek(descriptor: String, mapper: (
    descriptor: String,
    weight: Float,
    size: Float,
    fruit_image_url: String,
    fetus_image_url: String,
    datalayer: String
  ) -> T): Query<T>

  fun insertWeek(dbWeek: DbWeek)
}
