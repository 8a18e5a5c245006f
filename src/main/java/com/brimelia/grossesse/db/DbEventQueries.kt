/*
 * A SQLDelight query interface for events where each read comes as a generic form, whose mapper
 * receives the raw columns and builds any T, and as a form returning DbEvent; reads are lazy Query
 * objects, and extending Transacter lets several calls share one transaction.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbEventQueries : Transacter {
  /**
   * Mapper arguments follow column order, so datetime_ms arrives third under its column name, not
   * as dateTimeMs.
   */
  fun <T : Any> getAllEvents(mapper: (
    id: String,
    type: Int,
    datetime_ms: Long,
    title: String,
    practitioner: String,
    address: String,
    note: String
  ) -> T): Query<T>

  fun getAllEvents(): Query<DbEvent>

  fun <T : Any> getEvent(id: String, mapper: (
    id: String,
    type: Int,
    datetime_ms: Long,
    title: String,
    practitioner: String,
    address: String,
    note: String
  ) -> T): Query<T>

  /**
   * A missing id yields an empty result, so executeAsOneOrNull avoids the exception executeAsOne
   * would throw.
   */
  fun getEvent(id: String): Query<DbEvent>

  fun <T : Any> getAllEventsInPeriod(
    dateMin: Long,
    dateMax: Long,
    mapper: (
      id: String,
      type: Int,
      datetime_ms: Long,
      title: String,
      practitioner: String,
      address: String,
      note: String
    ) -> T
  ): Query<T>

  fun getAllEventsInPeriod(dateMin: Long, dateMax: Long): Query<DbEvent>

  fun <T : Any> getAllEventsPastDate(dateMin: Long, mapper: (
    id: String,
    type: Int,
    datetime_ms: Long,
    title: String,
    practitioner: String,
    address: String,
    note: String
  ) -> T): Query<T>

  fun getAllEventsPastDate(dateMin: Long): Query<DbEvent>

  fun insertEvent(event: DbEvent)

  fun deleteEvent(id: String)
}
