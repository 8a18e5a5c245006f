/*
 * Stores full article content looked up by page URL; a lookup may return null.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.article.ArticleDetail
import com.brimelia.grossesse.models.common.PageUrl

interface ArticleDetailDao {
    fun getArticle(pageUrl: PageUrl): ArticleDetail?
    fun insertArticle(article: ArticleDetail)
}
