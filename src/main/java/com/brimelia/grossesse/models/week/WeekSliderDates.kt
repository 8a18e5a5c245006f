/*
 * Gives inclusive prenatal and postnatal week ranges plus the current week.
 */
package com.brimelia.grossesse.models.week

import kotlin.ranges.IntRange

data class WeekSliderDates(
    val prenatalWeekRange: IntRange,
    val postnatal: IntRange,
    val currentWeek: WeekDescriptor
)
