/*
 * Pairs a week descriptor with a timestamp held as Long milliseconds.
 */
package com.brimelia.grossesse.db

data class DbWeekRefresh(
    val descriptor: String,
    val dateTimeMs: Long
) {
  override fun toString(): String = """
  |DbWeekRefresh [
  |  descriptor: $descriptor
  |  dateTimeMs: $dateTimeMs
  |]
  """.trimMargin()
}
