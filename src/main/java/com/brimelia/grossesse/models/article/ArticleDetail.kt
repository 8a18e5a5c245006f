/*
 * Holds one article's full content and metadata as an immutable value; last update, image, video
 * iframe, medical validation and sponsor may be null, while the author, expert and datalayer
 * collections are non-null.
 */
package com.brimelia.grossesse.models.article

import com.brimelia.grossesse.models.common.PageUrl
import kotlinx.datetime.Instant

data class ArticleDetail(
	val pageUrl: PageUrl,
	val contentId: String,
	val title: String,
	val url: String,
	val lastUpdate: Instant?,
	val imageUrl: String?,
	val videoIframe: String?,
	val summary: String,
	val bodyHtml: String,
	val sourcesHtml: String,
	val authors: List<Person>,
	val experts: List<Person>,
	val medicalValidation: ArticleMedicalValidation?,
	val sponsor: String?,
	val datalayer: Map<String, String>,
)
