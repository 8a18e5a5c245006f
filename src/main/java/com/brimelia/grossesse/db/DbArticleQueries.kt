/*
 * Declares the article list queries keyed by weekDescriptor: a read through a mapper or as
 * DbArticle, a delete of a whole week and an insert of one article.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbArticleQueries : Transacter {
  fun <T : Any> getArticles(weekDescriptor: String, mapper: (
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
  ) -> T): Query<T>

  fun getArticles(weekDescriptor: String): Query<DbArticle>

  /**
   * Removes every article of that week.
   */
  fun deleteArticles(weekDescriptor: String)

  fun insertArticles(article: DbArticle)
}
