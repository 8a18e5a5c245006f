package com.brimelia.grossesse.models.week

object WeekConstants {
  const val prenatalWeekCount = 42
  /**
   * dec() gives 41, one below prenatalWeekCount, still a compile-time constant.
   */
  const val dueDateWeekCount = prenatalWeekCount.dec()
  const val postnatalWeekCount = 6
}
