/*
 * Converts articles between the app model and the DbArticle row. The week descriptor goes through
 * WeekDescriptorConverter, the type is stored as an Int through ArticleTypeConverter, and
 * pregnancyType, medicalValidator and detailUrl are stored as JSON text. toDbArticle is used when
 * writing and toArticles when reading, so both directions must stay symmetric for a stored article
 * to come back unchanged.
 */
@file:JvmName("ArticleDaoSqlDelightKt")

package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.ArticleTypeConverter
import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbArticle
import com.brimelia.grossesse.models.article.Article
import com.brimelia.grossesse.models.article.Person
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.user.PregnancyType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A null medicalValidator is stored as SQL NULL, not as JSON text.
 */
internal fun Article.toDbArticle(): DbArticle {
    return DbArticle(
        id = id,
        weekDescriptor = WeekDescriptorConverter.toString(weekDescriptor),
        type = ArticleTypeConverter.toInt(type),
        pregnancyType = Json.encodeToString(pregnancyType),
        title = title,
        summary = summary,
        imageUrl = imageUrl,
        medicalValidator = medicalValidator?.let { Json.encodeToString(it) },
        detailUrl = Json.encodeToString(detailUrl),
        position = position
    )
}

/**
 * Used by getArticles to map each emitted row list; row order is preserved.
 */
internal fun List<DbArticle>.toArticles(): List<Article> = map { it.toArticle() }

private fun DbArticle.toArticle(): Article {
    // A null pregnancyType column and the JSON text null both give a null pregnancyType. detailUrl
    // has no null path, so malformed JSON there throws a SerializationException that fails the
    // whole read.
    return Article(
        id = id,
        weekDescriptor = WeekDescriptorConverter.toDescriptor(weekDescriptor),
        type = ArticleTypeConverter.toArticleType(type),
        pregnancyType = pregnancyType?.let { Json.decodeFromString<PregnancyType?>(it) },
        title = title,
        summary = summary,
        imageUrl = imageUrl,
        medicalValidator = medicalValidator?.let { Json.decodeFromString<Person?>(it) },
        detailUrl = Json.decodeFromString<PageUrl>(detailUrl),
        position = position
    )
}
