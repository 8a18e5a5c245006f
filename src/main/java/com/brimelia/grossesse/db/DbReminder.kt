/*
 * Holds one reminder row as an immutable value. The data class supplies equality and copy, and
 * toString prints each field on its own line.
 */
package com.brimelia.grossesse.db

data class DbReminder(
    val id: String,
    val doctissimoId: String,
    val pageUrl: String,
    val weekDescriptor: String,
    val title: String,
    val body: String,
    val position: Int
) {
  override fun toString(): String = """
  |DbReminder [
  |  id: $id
  |  doctissimoId: $doctissimoId
  |  pageUrl: $pageUrl
  |  weekDescriptor: $weekDescriptor
  |  title: $title
  |  body: $body
  |  position: $position
  |]
  """.trimMargin()
}
