/*
 * Per-week content keyed by a WeekDescriptor, with float measurements, image URLs and a string
 * map.
 */
package com.brimelia.grossesse.models.week

data class Week(
  val descriptor: WeekDescriptor,
  val weight: Float,
  val size: Float,
  val fruitImageUrl: String,
  val fetusImageUrl: String,
  val datalayer: Map<String, String>,
)
