/*
 * Actions the article detail screen emits once: go back, or share text.
 */
package com.brimelia.grossesse.screens.home.week.articleDetail

sealed class ArticleDetailEvent {
    object NavigateBack: ArticleDetailEvent()
    data class Share(val content: String): ArticleDetailEvent()
}
