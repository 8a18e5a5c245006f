/*
 * Compile-time week counts for the prenatal and postnatal spans.
 */
package com.brimelia.grossesse.models.week

object WeekConstants {
  const val prenatalWeekCount = 42
  /**
   * 41, one below prenatalWeekCount.
   */
  const val dueDateWeekCount = prenatalWeekCount - 1
  const val postnatalWeekCount = 6
}
