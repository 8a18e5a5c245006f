/*
 * Declares the article-detail queries: a read by pageUrl, either through a mapper taking the
 * fifteen columns or as DbArticleDetail, and an insert of one row.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbArticleDetailQueries : Transacter {
  /**
   * The nullable parameters match the columns that may hold NULL.
   */
  fun <T : Any> getArticle(pageUrl: String, mapper: (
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
  ) -> T): Query<T>

  fun getArticle(pageUrl: String): Query<DbArticleDetail>

  fun insertArticle(DbArticleDetail: DbArticleDetail)
}
