/*
 * Turns one Stats event into a flat string map and posts it through doctissimoApi. Each private
 * extension builds one field by a when over the three Stats subtypes, and these when expressions
 * have no else branch, so adding a subtype stops compilation until every extension handles it. The
 * map passes through filterNotNullValues before posting, which is where the null content fields of
 * ReturningVisitor are dealt with.
 */
package com.brimelia.grossesse.useCases.stats

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.extensions.NativeLocale
import com.brimelia.grossesse.extensions.filterNotNullValues
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.models.stats.Stats
import com.brimelia.grossesse.network.doctissimo.DoctissimoApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Permet d'envoyer des stats à l'API
 */
class SendStatsUseCase(
    private val doctissimoApi: DoctissimoApi = Injection.Network.doctissimoApi,
) {
    /**
     * The locale default is evaluated on each call and only affects the date field.
     */
    suspend operator fun invoke(stats: Stats, locale: NativeLocale = getCurrentLocale()) {
        doctissimoApi.postStats(
            mapOf(
                "event_type" to stats.toEventType(),
                "content_id" to stats.toContentId(),
                "content_title" to stats.toContentTitle(),
                "content_url" to stats.toContentUrl(),
                "date" to stats.toDate(locale),
                "event_data" to stats.toEventData(),
            ).filterNotNullValues(),
        )
    }

    /**
     * The event type is the subtype name written as a fixed string.
     */
    private fun Stats.toEventType(): String = when (this) {
        is Stats.ArticleOpening -> "ArticleOpening"
        is Stats.ArticleClosing -> "ArticleClosing"
        is Stats.ReturningVisitor -> "ReturningVisitor"
    }

    /**
     * Only article events carry content fields; ReturningVisitor yields null here and in the next
     * two extensions.
     */
    private fun Stats.toContentId(): String? = when (this) {
        is Stats.ArticleOpening -> articleId
        is Stats.ArticleClosing -> articleId
        is Stats.ReturningVisitor -> null
    }

    private fun Stats.toContentTitle(): String? = when (this) {
        is Stats.ArticleOpening -> articleTitle
        is Stats.ArticleClosing -> articleTitle
        is Stats.ReturningVisitor -> null
    }

    private fun Stats.toContentUrl(): String? = when (this) {
        is Stats.ArticleOpening -> articleUrl
        is Stats.ArticleClosing -> articleUrl
        is Stats.ReturningVisitor -> null
    }

    private fun Stats.toDate(locale: NativeLocale): String {
        val date = when (this) {
            is Stats.ArticleOpening -> date
            is Stats.ArticleClosing -> date
            is Stats.ReturningVisitor -> date
        }

        // The pattern keeps only year, month and day, so events on the same day produce the same
        // date value.
        return date.format("yyyy-MM-dd", locale)
    }

    /**
     * Returns JSON text rather than a nested object, so event_data travels as a string inside the
     * map.
     */
    private fun Stats.toEventData(): String {
        val element = when (this) {
            is Stats.ArticleOpening -> buildJsonObject {
                put("is_sponsored", hasSponsor)
                put("article_pregnancy_week", articlePregnancyWeek)
            }
            is Stats.ArticleClosing -> buildJsonObject {
                put("is_sponsored", hasSponsor)
                put("article_pregnancy_week", articlePregnancyWeek)
                // ArticleClosing sends the same two keys as ArticleOpening plus read_time.
                put("read_time", readTime)
            }
            is Stats.ReturningVisitor -> buildJsonObject {
                put("time_since_last_open", timeSinceLastOpen)
            }
        }

        // Uses the default Json configuration, so keys appear in the order they were put.
        return Json.encodeToString(element)
    }
}
