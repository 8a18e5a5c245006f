/*
 * Pairs a week descriptor with a URL string as an immutable value.
 */
package com.brimelia.grossesse.db

data class DbWeekUrl(
    val descriptor: String,
    val url: String
) {
  override fun toString(): String = """
  |DbWeekUrl [
  |  descriptor: $descriptor
  |  url: $url
  |]
  """.trimMargin()
}
