/*
 * Runs the article-detail SQL on a SqlDriver. getArticle returns a GetArticleQuery that binds
 * pageUrl, runs SELECT * and hands each cursor row to a mapper, while insertArticle writes one row
 * and then notifies queries. The getArticle list is the state both share: Query keeps instances
 * that have listeners in it, and notifyQueries after each insert tells them their result changed.
 * A query must therefore be built through getArticle to hear about writes.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbArticleDetail
import com.brimelia.grossesse.db.DbArticleDetailQueries

internal class DbArticleDetailQueriesImpl(
  private val database: GrossesseDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbArticleDetailQueries {
  /**
   * Copy-on-write, so queries can join or leave while a notification walks the list.
   */
  internal val getArticle: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by index in the table's SELECT * order; contentId is last both in create and
   * after the version-1 migration.
   */
  override fun <T : Any> getArticle(pageUrl: String, mapper: (
    pageUrl: String,
    title: String,
    url: String,
    lastUpdate: String?,
    imageUrl: String?,
    videoIframe: String?,
    summary: String,
    bodyHtml: String,
    sourcesHtml: String,
    authors: String,
    experts: String,
    medicalValidation: String?,
    sponsor: String?,
    datalayer: String,
    contentId: String
  ) -> T): Query<T> = GetArticleQuery(pageUrl) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13)!!,
      cursor.getString(14)!!
    )
  }

  /**
   * Passes the fifteen columns into DbArticleDetail in the same order; the trailing underscore in
   * pageUrl_ keeps the outer pageUrl parameter from being shadowed.
   */
  override fun getArticle(pageUrl: String): Query<DbArticleDetail> = getArticle(pageUrl) { pageUrl_,
      title, url, lastUpdate, imageUrl, videoIframe, summary, bodyHtml, sourcesHtml, authors, experts,
      medicalValidation, sponsor, datalayer, contentId ->
    DbArticleDetail(
      pageUrl_,
      title,
      url,
      lastUpdate,
      imageUrl,
      videoIframe,
      summary,
      bodyHtml,
      sourcesHtml,
      authors,
      experts,
      medicalValidation,
      sponsor,
      datalayer,
      contentId
    )
  }

  /**
   * The 15 given to execute is the number of bind parameters and must equal the placeholder count.
   */
  override fun insertArticle(DbArticleDetail: DbArticleDetail) {
    // A row with the same pageUrl is replaced. VALUES is positional, so the binds follow the
    // table's column order.
    driver.execute(-1356874512, """
        |INSERT OR REPLACE INTO DbArticleDetail
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 15) {
          // Bind indexes start at 1, and a null field is bound as SQL NULL.
          bindString(1, DbArticleDetail.pageUrl)
          bindString(2, DbArticleDetail.title)
          bindString(3, DbArticleDetail.url)
          bindString(4, DbArticleDetail.lastUpdate)
          bindString(5, DbArticleDetail.imageUrl)
          bindString(6, DbArticleDetail.videoIframe)
          bindString(7, DbArticleDetail.summary)
          bindString(8, DbArticleDetail.bodyHtml)
          bindString(9, DbArticleDetail.sourcesHtml)
          bindString(10, DbArticleDetail.authors)
          bindString(11, DbArticleDetail.experts)
          bindString(12, DbArticleDetail.medicalValidation)
          bindString(13, DbArticleDetail.sponsor)
          bindString(14, DbArticleDetail.datalayer)
          bindString(15, DbArticleDetail.contentId)
        }
    // Uses the same identifier as the execute above. The lambda supplies the getArticle registry,
    // so every listened-to getArticle query, whatever its pageUrl, is told to refresh.
    notifyQueries(-1356874512) { database.dbArticleDetailQueries.getArticle }
  }

  /**
   * An inner class, so it can reach driver; handing the getArticle list to Query puts it where
   * insertArticle's notification looks.
   */
  private inner class GetArticleQuery<out T : Any>(
    @JvmField
    val pageUrl: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getArticle, mapper) {
    /**
     * Runs again on each execution, so a refresh after an insert reads the current row; 1 is the
     * bind count.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1894250063, """
    |SELECT *
    |FROM DbArticleDetail
    |WHERE pageUrl = ?
    """.trimMargin(), 1) {
      bindString(1, pageUrl)
    }

    override fun toString(): String = "DbArticleDetail.sq:getArticle"
  }
}
