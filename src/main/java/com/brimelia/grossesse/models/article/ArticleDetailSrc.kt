/*
 * Fixed set of three article source kinds: Health, Wellness or Other.
 */
package com.brimelia.grossesse.models.article

enum class ArticleDetailSrc {
	Health,
	Wellness,
	Other,
}
