/*
 * A closed choice of article media: either an image URL or a video iframe string.
 */
package com.brimelia.grossesse.models.article

sealed class ArticleDetailMedia {
	data class Image(val url: String): ArticleDetailMedia()
	data class Video(val iframe: String): ArticleDetailMedia()
}
