/*
 * Declares the weight queries keyed by week: read one or all, through a mapper or as DbWeight,
 * delete one and insert one.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbWeightQueries : Transacter {
  fun <T : Any> getWeight(week: Int, mapper: (week: Int, weight: Float) -> T): Query<T>

  fun getWeight(week: Int): Query<DbWeight>

  fun <T : Any> getAllWeights(mapper: (week: Int, weight: Float) -> T): Query<T>

  fun getAllWeights(): Query<DbWeight>

  fun deleteWeight(week: Int)

  fun insertWeight(DbWeight: DbWeight)
}
