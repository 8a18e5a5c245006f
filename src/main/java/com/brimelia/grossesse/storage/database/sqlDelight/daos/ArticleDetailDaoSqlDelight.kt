/*
 * Caches full article pages in the DbArticleDetail table, keyed by the JSON text of their PageUrl.
 * Writes convert the model with toDbArticleDetail, and reads convert it back with toArticleDetail.
 * Both use the default Json, so a page can only be found again if its PageUrl encodes to the same
 * text as when it was inserted.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.db.DbArticleDetail
import com.brimelia.grossesse.db.DbArticleDetailQueries
import com.brimelia.grossesse.models.article.ArticleDetail
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.storage.database.daos.ArticleDetailDao
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ArticleDetailDaoSqlDelight(
    private val queries: DbArticleDetailQueries,
) : ArticleDetailDao {
    /**
     * executeAsOneOrNull gives null when no row matches and throws if more than one row does.
     */
    override fun getArticle(pageUrl: PageUrl): ArticleDetail? = queries.getArticle(Json.encodeToString(pageUrl))
        .executeAsOneOrNull()?.toArticleDetail()

    override fun insertArticle(article: ArticleDetail) = queries.insertArticle(article.toDbArticleDetail())
}

//Business models to model database models and vice versa.
private fun ArticleDetail.toDbArticleDetail() = DbArticleDetail(
    pageUrl = Json.encodeToString(pageUrl),
    title = title,
    url = url,
    lastUpdate = lastUpdate?.let {
        // A missing lastUpdate stays SQL NULL, so the read side can skip decoding it.
        Json.encodeToString(it)
    },
    imageUrl = imageUrl,
    videoIframe = videoIframe,
    summary = summary,
    bodyHtml = bodyHtml,
    sourcesHtml = sourcesHtml,
    authors = Json.encodeToString(authors),
    experts = Json.encodeToString(experts),
    medicalValidation = medicalValidation?.let {
        Json.encodeToString(it)
    },
    sponsor = sponsor,
    datalayer = Json.encodeToString(datalayer),
    contentId = contentId
)

/**
 * Each decodeFromString target type is inferred from the matching ArticleDetail parameter, so
 * changing a property type changes what the stored JSON must look like.
 */
private fun DbArticleDetail.toArticleDetail() = ArticleDetail(
    pageUrl = Json.decodeFromString(pageUrl),
    contentId = contentId,
    title = title,
    url = url,
    lastUpdate = lastUpdate?.let {
        Json.decodeFromString(it)
    },
    imageUrl = imageUrl,
    videoIframe = videoIframe,
    summary = summary,
    bodyHtml = bodyHtml,
    sourcesHtml = sourcesHtml,
    authors = Json.decodeFromString(authors),
    experts = Json.decodeFromString(experts),
    medicalValidation =  medicalValidation?.let {
        // Nullable like lastUpdate: only a non-null column is decoded.
        Json.decodeFromString(it)
    },
    sponsor = sponsor,
    datalayer = Json.decodeFromString(datalayer)
)
