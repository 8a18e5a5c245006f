/*
 * Holds one week row keyed by descriptor, with Float weight and size, two image URLs and a
 * datalayer string.
 */
package com.brimelia.grossesse.db

data class DbWeek(
    val descriptor: String,
    val weight: Float,
    val size: Float,
    val fruitImageUrl: String,
    val fetusImageUrl: String,
    val datalayer: String
) {
  override fun toString(): String = """
  |DbWeek [
  |  descriptor: $descriptor
  |  weight: $weight
  |  size: $size
  |  fruitImageUrl: $fruitImageUrl
  |  fetusImageUrl: $fetusImageUrl
  |  datalayer: $datalayer
  |]
  """.trimMargin()
}
