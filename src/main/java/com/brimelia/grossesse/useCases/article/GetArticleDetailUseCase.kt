/*
 * Looks up, without any network call, the article detail that FetchArticleDetailUseCase stores,
 * keyed by page URL; the result may be null.
 */
package com.brimelia.grossesse.useCases.article

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.article.ArticleDetail
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.storage.database.daos.ArticleDetailDao

class GetArticleDetailUseCase(
	private val articleDetailDao: ArticleDetailDao = Injection.Storage.Database.articleDetailDao(),
) {

	operator fun invoke(pageUrl: PageUrl): ArticleDetail? =
		articleDetailDao.getArticle(pageUrl)
}
