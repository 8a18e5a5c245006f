/*
 * Declares the read, insert and delete operations for ignored tasks, with each read returning a
 * SQLDelight Query.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbTaskIgnoredQueries : Transacter {
  fun getTaskIgnored(id: String): Query<DbTaskIgnored>

  fun <T : Any> getTaskIgnored(id: String, mapper: (id: String, type: Int) -> T): Query<T>

  fun getAllTasksIgnored(): Query<DbTaskIgnored>

  fun <T : Any> getAllTasksIgnored(mapper: (id: String, type: Int) -> T): Query<T>

  /**
   * Takes both id and type, while getTaskIgnored looks up by id alone.
   */
  fun deleteTaskIgnored(id: String, type: Int)

  fun insertTaskIgnored(dbTaskIgnored: DbTaskIgnored)
}
