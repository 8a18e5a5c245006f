package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.article.Article
import com.brimelia.grossesse.models.week.WeekDescriptor
import kotlinx.coroutines.flow.Flow

interface ArticleDao {
    /**
     * The Flow emits a new list each time the week's articles change.
     */
    fun getArticles(weekDescriptor: WeekDescriptor): Flow<List<Article>>
    fun setArticlesForWeek(weekDescriptor: WeekDescriptor, articles: List<Article>)
}
