/*
 * Holds one notification row: a type code, its arguments in a single String, and a dateTimeMs
 * time.
 */
package com.brimelia.grossesse.db

data class DbNotification(
  val id: String,
  val type: Int,
  val args: String,
  val dateTimeMs: Long
) {
  override fun toString(): String = """
  |DbNotification [
  |  id: $id
  |  type: $type
  |  args: $args
  |  dateTimeMs: $dateTimeMs
  |]
  """.trimMargin()
}
