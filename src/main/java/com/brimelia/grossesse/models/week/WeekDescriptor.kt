/*
 * Identifies a week by its number within a WeekPeriod.
 */
package com.brimelia.grossesse.models.week

data class WeekDescriptor(
  val number: Int,
  val period: WeekPeriod,
)
