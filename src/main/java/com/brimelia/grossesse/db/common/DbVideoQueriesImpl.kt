/*
 * Runs the SQL for the DbVideo table through a SqlDriver and turns cursor rows into DbVideo values
 * or any caller-mapped type. The two read methods return inner Query objects that hold their
 * argument and bind it only when executed. Each Query object is built with one of the two listener
 * lists. Both writes run their statement and then notify the queries in both lists, so listening
 * reads re-run after any insert or delete. Columns are read by position 0 to 4, so `SELECT *` must
 * return them in the order the mapper expects.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbVideo
import com.brimelia.grossesse.db.DbVideoQueries

internal class DbVideoQueriesImpl(private val database: GrossesseDbImpl, private val driver: SqlDriver) : TransacterImpl(driver), DbVideoQueries {
  // Live queries to notify when the DbVideo table changes
  internal val getVideo: MutableList<Query<*>> = copyOnWriteList()

  internal val getVideos: MutableList<Query<*>> = copyOnWriteList()

  override fun getVideo(id: String): Query<DbVideo> = getVideo(id) { id_, weekDescriptor, title,
      imageUrl, videoIframe ->
    DbVideo(
      id_,
      weekDescriptor,
      title,
      imageUrl,
      videoIframe
    )
  }

  /**
   * Each column is read with !!, so a null in any column of a matching row throws when that row is
   * mapped, not when the query is created.
   */
  override fun <T : Any> getVideo(id: String, mapper: (
    id: String,
    weekDescriptor: String,
    title: String,
    imageUrl: String,
    videoIframe: String
  ) -> T): Query<T> = GetVideoQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  override fun getVideos(weekDescriptor: String): Query<DbVideo> = getVideos(weekDescriptor) { id,
      weekDescriptor_, title, imageUrl, videoIframe ->
    DbVideo(
      id,
      weekDescriptor_,
      title,
      imageUrl,
      videoIframe
    )
  }

  override fun <T : Any> getVideos(weekDescriptor: String, mapper: (
    id: String,
    weekDescriptor: String,
    title: String,
    imageUrl: String,
    videoIframe: String
  ) -> T): Query<T> = GetVideosQuery(weekDescriptor) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * INSERT OR REPLACE makes a conflicting row overwrite the existing one instead of failing.
   * Because no column list is given, bind positions 1 to 5 must follow the table's column order.
   */
  override fun insertVideos(DbVideo: DbVideo) {
    driver.execute(577406434, """
        |INSERT OR REPLACE INTO DbVideo
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindString(1, DbVideo.id)
          bindString(2, DbVideo.weekDescriptor)
          bindString(3, DbVideo.title)
          bindString(4, DbVideo.imageUrl)
          bindString(5, DbVideo.videoIframe)
        }
    notifyQueries(577406434) { database.dbVideoQueries.getVideo + database.dbVideoQueries.getVideos}
  }

  /**
   * Removes every row with this weekDescriptor, and matching none is not an error. Both lists are
   * notified because a single-id getVideo result can lose its row here too.
   */
  override fun deleteVideos(weekDescriptor: String) {
    driver.execute(-936719532, """
        |DELETE
        |FROM DbVideo
        |WHERE weekDescriptor = ?
        """.trimMargin(), 1) {
          bindString(1, weekDescriptor)
        }
    notifyQueries(-936719532) { database.dbVideoQueries.getVideo + database.dbVideoQueries.getVideos}
  }

  /**
   * The id is kept and bound at each execute, so a re-run after a notification reads current data
   * for the same id.
   */
  private inner class GetVideoQuery<out T : Any>(val id: String, mapper: (SqlCursor) -> T) : Query<T>(getVideo, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-855005770, """
    |SELECT *
    |FROM DbVideo
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "DbVideo.sq:getVideo"
  }

  /**
   * Built with the getVideos list, so it is among the queries that both writes notify.
   */
  private inner class GetVideosQuery<out T : Any>(val weekDescriptor: String, mapper: (SqlCursor) -> T) : Query<T>(getVideos, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-735374979, """
    |SELECT *
    |FROM DbVideo
    |WHERE weekDescriptor = ?
    """.trimMargin(), 1) {
      bindString(1, weekDescriptor)
    }

    override fun toString(): String = "DbVideo.sq:getVideos"
  }
}
