/*
 * Pairs an optional article and an optional video; either may be null.
 */
package com.brimelia.grossesse.models.week

data class WeekHeadline(
    val article: WeekArticle?,
    val video: WeekVideo?
)
