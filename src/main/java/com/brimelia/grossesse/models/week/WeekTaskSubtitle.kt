/*
 * A task subtitle is either literal text or a single fixed reminder case that carries no data.
 */
package com.brimelia.grossesse.models.week

sealed class WeekTaskSubtitle {
    data class Raw(val text: String): WeekTaskSubtitle()
    object DoctissimoReminder: WeekTaskSubtitle()
}
