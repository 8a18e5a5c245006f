/*
 * Three article categories, with Headline alongside Health and Wellness.
 */
package com.brimelia.grossesse.models.article

enum class ArticleType {
    Headline,
    Health,
    Wellness,
}
