/*
 * Returns a Flow of a week's articles straight from ArticleDao, with no mapping, so collectors
 * receive whatever lists the DAO emits.
 */
package com.brimelia.grossesse.useCases.article

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.article.Article
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.ArticleDao
import kotlinx.coroutines.flow.Flow

class GetArticlesFlowByWeekUseCase(
	private val articleDao: ArticleDao = Injection.Storage.Database.articleDao(),
) {

	operator fun invoke(weekDescriptor: WeekDescriptor): Flow<List<Article>> =
		articleDao.getArticles(weekDescriptor)
}
