/*
 * Maps each ArticleType to a fixed Int and back through one shared table, so both directions stay
 * consistent.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.article.ArticleType

object ArticleTypeConverter {

    private val mapping = listOf(
        Value(ArticleType.Headline, 0),
        Value(ArticleType.Health, 1),
        Value(ArticleType.Wellness, 2),
    )

    fun toInt(type: ArticleType): Int = mapping.first { it.type == type }.int
    /**
     * Throws NoSuchElementException for a number outside 0..2.
     */
    fun toArticleType(number: Int): ArticleType = mapping.first { it.int == number }.type

    private data class Value(val type: ArticleType, val int: Int)
}
