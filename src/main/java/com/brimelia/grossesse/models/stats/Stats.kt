/*
 * Models three statistic events as serializable subclasses of one sealed type: an article opened,
 * an article closed with its read time, and a visitor returning after some time since the last
 * open.
 */
package com.brimelia.grossesse.models.stats

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over Stats can cover all three cases without an else branch.
 */
@Serializable
sealed class Stats {

    @Serializable
    data class ArticleOpening(
        val date: LocalDate,
        val articleId: String,
        val articleTitle: String,
        val articleUrl: String,
        val articlePregnancyWeek: Int?,
        val hasSponsor: Boolean
    ): Stats()

    @Serializable
    data class ArticleClosing(
        val date: LocalDate,
        val articleId: String,
        val articleTitle: String,
        val articleUrl: String,
        val articlePregnancyWeek: Int?,
        val hasSponsor: Boolean,
        val readTime: Long
    ): Stats()

    @Serializable
    data class ReturningVisitor(
        val date: LocalDate,
        val timeSinceLastOpen: Long
    ): Stats()
}
