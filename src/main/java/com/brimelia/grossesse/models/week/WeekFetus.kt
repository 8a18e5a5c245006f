/*
 * Holds a fetus's weight and size as preformatted strings.
 */
package com.brimelia.grossesse.models.week

data class WeekFetus(
    val weight: String,
    val size: String
)
