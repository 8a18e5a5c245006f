/*
 * Holds the full content of one article page as an immutable value, with body and sources kept as
 * HTML strings and five fields nullable for absent parts.
 */
package com.brimelia.grossesse.db

data class DbArticleDetail(
  val pageUrl: String,
  val title: String,
  val url: String,
  val lastUpdate: String?,
  val imageUrl: String?,
  val videoIframe: String?,
  val summary: String,
  val bodyHtml: String,
  val sourcesHtml: String,
  val authors: String,
  val experts: String,
  val medicalValidation: String?,
  val sponsor: String?,
  val datalayer: String,
  val contentId: String
) {
  /**
   * Prints every field on its own line, including the full HTML bodies, so the output can be very
   * long.
   */
  override fun toString(): String = """
  |DbArticleDetail [
  |  pageUrl: $pageUrl
  |  title: $title
  |  url: $url
  |  lastUpdate: $lastUpdate
  |  imageUrl: $imageUrl
  |  videoIframe: $videoIframe
  |  summary: $summary
  |  bodyHtml: $bodyHtml
  |  sourcesHtml: $sourcesHtml
  |  authors: $authors
  |  experts: $experts
  |  medicalValidation: $medicalValidation
  |  sponsor: $sponsor
  |  datalayer: $datalayer
  |  contentId: $contentId
  |]
  """.trimMargin()
}
