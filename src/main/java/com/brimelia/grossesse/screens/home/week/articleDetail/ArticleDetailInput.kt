/*
 * Holds what opening an article detail needs: its page URL, an ArticleDetailSrc, and a week that
 * may be absent.
 */
package com.brimelia.grossesse.screens.home.week.articleDetail

import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.week.WeekDescriptor

data class ArticleDetailInput(
    val pageUrl: PageUrl,
    val source: ArticleDetailSrc,
    val week: WeekDescriptor?
)
