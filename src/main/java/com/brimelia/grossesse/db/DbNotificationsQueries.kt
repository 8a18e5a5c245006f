/*
 * Declares the notification table's operations. Each read returns a SQLDelight Query that runs
 * when the caller executes it, and yields either DbNotification rows or values built by a mapper.
 * The methods with no return value write or delete rows. Because the interface extends Transacter,
 * callers can group several of these calls into one transaction.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbNotificationsQueries : Transacter {
  fun getAllNotificationsForType(type: Int): Query<DbNotification>

  /**
   * This mapper overload receives each row's four columns in id, type, data, date order and
   * returns the caller's own non-null type T.
   */
  fun <T : Any> getAllNotificationsForType(type: Int, mapper: (
    id: String,
    type: Int,
    data: String,
    date: Long
  ) -> T): Query<T>

  fun getNotification(id: String): Query<DbNotification>

  fun <T : Any> getNotification(id: String, mapper: (
    id: String,
    type: Int,
    data: String,
    date: Long
  ) -> T): Query<T>

  fun getAllNotifications(): Query<DbNotification>

  fun <T : Any> getAllNotifications(mapper: (
    id: String,
    type: Int,
    data: String,
    date: Long
  ) -> T): Query<T>

  fun getAllNotificationsForDataWithFilter(filter: String, type: Int): Query<DbNotification>

  fun <T : Any> getAllNotificationsForDataWithFilter(filter: String, type: Int, mapper: (
    id: String,
    type: Int,
    data: String,
    date: Long
  ) -> T): Query<T>

  fun getAllNotificationsPriorTo(dateTimeMs: Long): Query<DbNotification>

  fun <T : Any> getAllNotificationsPriorTo(dateTimeMs: Long, mapper: (
    id: String,
    type: Int,
    data: String,
    date: Long
  ) -> T): Query<T>

  fun deleteNotificationsForType(type: Int)

  fun deleteNotificationsForDataWithFilter(filter: String, type: Int)

  fun deleteAllNotificationsPriorTo(dateTimeMs: Long)

  fun clearNotifications()

  fun insertNotifications(dbNotification: DbNotification)
}
