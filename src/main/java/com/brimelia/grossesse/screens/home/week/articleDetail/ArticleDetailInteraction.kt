/*
 * Taps the article detail screen can report: close, share, or show its sources.
 */
package com.brimelia.grossesse.screens.home.week.articleDetail

sealed class ArticleDetailInteraction {
    object OnCloseClicked: ArticleDetailInteraction()
    object OnShareClicked: ArticleDetailInteraction()
    object OnSourcesClicked: ArticleDetailInteraction()
}
