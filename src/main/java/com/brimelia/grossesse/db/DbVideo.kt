/*
 * Holds one video row, tied to a week through weekDescriptor, with the iframe kept as a plain
 * string.
 */
package com.brimelia.grossesse.db

data class DbVideo(
    val id: String,
    val weekDescriptor: String,
    val title: String,
    val imageUrl: String,
    val videoIframe: String
) {
  override fun toString(): String = """
  |DbVideo [
  |  id: $id
  |  weekDescriptor: $weekDescriptor
  |  title: $title
  |  imageUrl: $imageUrl
  |  videoIframe: $videoIframe
  |]
  """.trimMargin()
}
