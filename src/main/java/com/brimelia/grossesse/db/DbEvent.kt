/*
 * Holds one event row; dateTimeMs is the Long that the period queries in DbEventQueries compare
 * against.
 */
package com.brimelia.grossesse.db

data class DbEvent(
  val id: String,
  val type: Int,
  val dateTimeMs: Long,
  val title: String,
  val practitioner: String,
  val address: String,
  val note: String
) {
  /**
   * No field is nullable, so this printout never shows null.
   */
  override fun toString(): String = """
  |DbEvent [
  |  id: $id
  |  type: $type
  |  dateTimeMs: $dateTimeMs
  |  title: $title
  |  practitioner: $practitioner
  |  address: $address
  |  note: $note
  |]
  """.trimMargin()
}
