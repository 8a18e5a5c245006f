/*
 * Holds one ignored-task row: an id paired with an integer type.
 */
package com.brimelia.grossesse.db

data class DbTaskIgnored(
    val id: String,
    val type: Int
) {
  override fun toString(): String = """
  |DbTaskIgnored [
  |  id: $id
  |  type: $type
  |]
  """.trimMargin()
}
