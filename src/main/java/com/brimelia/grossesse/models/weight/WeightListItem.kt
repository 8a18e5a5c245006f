/*
 * Display row for one week, with the weight and its change already formatted as text.
 */
package com.brimelia.grossesse.models.weight

data class WeightListItem(val weight: String,
                          val delta: String,
                          val week: Int,
                          val isCurrentWeek: Boolean)
