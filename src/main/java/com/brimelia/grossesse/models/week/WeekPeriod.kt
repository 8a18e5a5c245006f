/*
 * Two-value enum separating prenatal weeks from postnatal weeks.
 */
package com.brimelia.grossesse.models.week

enum class WeekPeriod {
    Prenatal, Postnatal
}
