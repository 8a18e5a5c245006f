/*
 * Row pairing a week number with its weight; toString prints one field per line.
 */
package com.brimelia.grossesse.db

data class DbWeight(
    val week: Int,
    val weight: Float
) {
  override fun toString(): String = """
  |DbWeight [
  |  week: $week
  |  weight: $weight
  |]
  """.trimMargin()
}
