/*
 * Reads, deletes and upserts DbArticle rows for a given week descriptor through a SqlDriver. Reads
 * return a live Query built on the getArticles listener list. Each delete or insert runs its
 * statement and then notifies that list, so any query being observed runs again and sees the
 * change.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.`internal`.copyOnWriteList
import com.brimelia.grossesse.db.DbArticle
import com.brimelia.grossesse.db.DbArticleQueries

internal class DbArticleQueriesImpl(
  private val database: GrossesseDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbArticleQueries {
  /**
   * Every GetArticlesQuery is given this list, and notifyQueries uses it to reach their listeners.
   */
  internal val getArticles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by index in table order. Only columns 3 and 7 may be null. Columns 2 and 9
   * are stored as Long and narrowed to Int.
   */
  public override fun <T : Any> getArticles(weekDescriptor: String, mapper:
      (
    id: String,
    weekDescriptor: String,
    type: Int,
    pregnancyType: String?,
    title: String,
    summary: String,
    imageUrl: String,
    medicalValidator: String?,
    detailUrl: String,
    position: Int
  ) -> T): Query<T> = GetArticlesQuery(weekDescriptor) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!.toInt(),
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getString(8)!!,
      cursor.getLong(9)!!.toInt()
    )
  }

  /**
   * Maps each row directly into a DbArticle.
   */
  public override fun getArticles(weekDescriptor: String): Query<DbArticle> = getArticles(weekDescriptor) { id, weekDescriptor_, type, pregnancyType, title, summary, imageUrl, medicalValidator, detailUrl, position ->
    DbArticle(
      id,
      weekDescriptor_,
      type,
      pregnancyType,
      title,
      summary,
      imageUrl,
      medicalValidator,
      detailUrl,
      position
    )
  }

  public override fun deleteArticles(weekDescriptor: String) {
    driver.execute(1069273332, """
        |DELETE
        |FROM DbArticle
        |WHERE weekDescriptor = ?
        """.trimMargin(), 1) {
          bindString(1, weekDescriptor)
      }
    // Runs after the delete, so observers reload and find the week empty.
    notifyQueries(1069273332, {database.dbArticleQueries.getArticles})
  }

  public override fun insertArticles(article: DbArticle) {
    // A row with a conflicting key is replaced rather than rejected. Values bind by position, so
    // this order must match the table's columns.
    driver.execute(150413314, """INSERT OR REPLACE INTO DbArticle
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 10) {
          bindString(1, article.id)
          bindString(2, article.weekDescriptor)
          bindLong(3, article.type.toLong())
          bindString(4, article.pregnancyType)
          bindString(5, article.title)
          bindString(6, article.summary)
          bindString(7, article.imageUrl)
          bindString(8, article.medicalValidator)
          bindString(9, article.detailUrl)
          bindLong(10, article.position.toLong())
      }
    notifyQueries(150413314, {database.dbArticleQueries.getArticles})
  }

  private inner class GetArticlesQuery<out T : Any>(
    @JvmField
    public val weekDescriptor: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getArticles, mapper) {
    /**
     * Rows are sorted by type, then by position. For example, type 0 at position 5 comes before
     * type 1 at position 0.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1116604231, """
    |SELECT *
    |FROM DbArticle
    |WHERE weekDescriptor = ?
    |ORDER BY type, position ASC
    """.trimMargin(), 1) {
          bindString(1, weekDescriptor)
      }

    public override fun toString(): String = "DbArticle.sq:getArticles"
  }
}
