/*
 * Holds the article detail input and, when invoked, wraps it unchanged in the navigate-to-article
 * week event.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailInput

internal class NavigateToArticleEvent(
    private val articleDetailInput: ArticleDetailInput
) : Function0<WeekEvent> {
    override fun invoke(): WeekEvent = WeekEvent.NavigateToArticle(articleDetailInput)
}
