/*
 * Reads and replaces the article list of one pregnancy week, keyed by the string form of its
 * WeekDescriptor.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbArticleQueries
import com.brimelia.grossesse.models.article.Article
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.ArticleDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ArticleDaoSqlDelight(
    private val queries: DbArticleQueries
): ArticleDao {
    /**
     * asFlow re-runs the query and emits a fresh list whenever the article table changes, and each
     * list is then converted to Article models.
     */
    override fun getArticles(weekDescriptor: WeekDescriptor): Flow<List<Article>> {
        return queries.getArticles(WeekDescriptorConverter.toString(weekDescriptor))
            .asFlow()
            .mapToList()
            .map { it.toArticles() }
    }

    override fun setArticlesForWeek(weekDescriptor: WeekDescriptor, articles: List<Article>) {
        // The delete and the inserts commit together, so readers never see the week
        // half-rewritten; an empty list leaves the week with no articles.
        queries.transaction {
            queries.deleteArticles(WeekDescriptorConverter.toString(weekDescriptor))
            // Each row's week key comes from the article's own weekDescriptor, not from the
            // parameter.
            for (article in articles) queries.insertArticles(article.toDbArticle())
        }
    }
}
