/*
 * Holds one decoded week payload: article and video lists, size and weight as text, two images and
 * a string-keyed dependency map, all in an immutable data class.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

/**
 * Only datalayer has a default, so decoding fails with a missing-field error if any other property
 * is absent, while an absent datalayer becomes null.
 */
@Serializable
data class DtoWeek(
    val week: String,
    val period: String,
    val topArticles: List<DtoWeekArticle>,
    val topVideos: List<DtoWeekVideo>,
    val appointments: List<DtoDependencyId>,
    val pregnancyArticleHealth: List<DtoWeekArticle>,
    val multiPregnancyArticleHealth: List<DtoWeekArticle>,
    val pregnancyArticleWellness: List<DtoWeekArticle>,
    val multiPregnancyArticleWellness: List<DtoWeekArticle>,
    val size: String,
    val weight: String,
    val imageFruit: DtoImage,
    val imageFoetus: DtoImage,
    val datalayer: DtoDatalayer? = null,
    val _dependencyMap: Map<String, DtoDependency>
)
