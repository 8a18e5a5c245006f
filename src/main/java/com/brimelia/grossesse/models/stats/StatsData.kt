/*
 * Analytics event made of a name and its string-to-string parameter map.
 */
package com.brimelia.grossesse.models.stats

data class StatsData(
  val name: String,
  val parameters: Map<String, String>,
)
