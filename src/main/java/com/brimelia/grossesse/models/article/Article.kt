/*
 * Holds one week article: its display text and image, an optional medical validator, the link to
 * its detail page and the position the mapper gave it.
 */
package com.brimelia.grossesse.models.article

import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.week.WeekDescriptor

data class Article(
    val id: String,
    val weekDescriptor: WeekDescriptor,
    val type: ArticleType,
    val pregnancyType: PregnancyType?,
    val title: String,
    val summary: String,
    val imageUrl: String,
    val medicalValidator: Person?,
    val detailUrl: PageUrl,
    val position: Int
)
