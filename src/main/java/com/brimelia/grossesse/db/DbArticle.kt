/*
 * Holds one article list row as an immutable value; the data class supplies equals, hashCode and
 * copy, and only toString is overridden.
 */
package com.brimelia.grossesse.db

data class DbArticle(
  val id: String,
  val weekDescriptor: String,
  val type: Int,
  val pregnancyType: String?,
  val title: String,
  val summary: String,
  val imageUrl: String,
  val medicalValidator: String?,
  val detailUrl: String,
  val position: Int
) {
  /**
   * trimMargin strips each indent up to the bar, so the printout has one field per line.
   */
  override fun toString(): String = """
  |DbArticle [
  |  id: $id
  |  weekDescriptor: $weekDescriptor
  |  type: $type
  |  pregnancyType: $pregnancyType
  |  title: $title
  |  summary: $summary
  |  imageUrl: $imageUrl
  |  medicalValidator: $medicalValidator
  |  detailUrl: $detailUrl
  |  position: $position
  |]
  """.trimMargin()
}
