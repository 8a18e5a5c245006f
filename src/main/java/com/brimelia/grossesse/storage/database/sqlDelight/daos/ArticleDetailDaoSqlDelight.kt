package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.db.DbArticleDetailQueries
import com.brimelia.grossesse.models.article.ArticleDetail
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.storage.database.daos.ArticleDetailDao
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ArticleDetailDaoSqlDelight(
    private val queries: DbArticleDetailQueries,
) : ArticleDetailDao {
    /**
     * The key is the JSON-encoded PageUrl, so a row matches only if it was stored with identical
     * encoding. No match returns null.
     */
    override fun getArticle(pageUrl: PageUrl): ArticleDetail? = queries.getArticle(Json.encodeToString(pageUrl))
        .executeAsOneOrNull()?.toArticleDetail()

    override fun insertArticle(article: ArticleDetail) = queries.insertArticle(article.toDbArticleDetail())
}
