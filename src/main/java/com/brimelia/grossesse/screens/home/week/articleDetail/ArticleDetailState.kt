/*
 * Holds everything the article detail screen shows, from title, sponsor and media to the HTML body
 * and sources, plus flags for loading and whether sources are shown.
 */
package com.brimelia.grossesse.screens.home.week.articleDetail

import com.brimelia.grossesse.models.article.ArticleDetailMedia
import com.brimelia.grossesse.models.article.ArticleDetailMedicalValidation
import com.brimelia.grossesse.models.article.Person

data class ArticleDetailState(
    val title: String,
    val sponsor: String?,
    val lastUpdateLabel: String?,
    val medicalValidation: ArticleDetailMedicalValidation?,
    val media: ArticleDetailMedia?,
    val authors: List<Person>,
    val experts: List<Person>,
    val summary: String,
    val bodyHtml: String,
    val sourcesHtml: String,
    val isLoading: Boolean,
    val areSourcesDisplayed: Boolean,
) {
    companion object {
        /**
         * Fills the fields in order, with empty strings and lists, null for every optional field,
         * and both flags false, so the screen starts blank with sources hidden.
         */
        fun initialValue() =
            ArticleDetailState("", null, null, null, null, listOf(), listOf(), "", "", "", false, false)
    }
}
