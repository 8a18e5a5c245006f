package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.models.week.WeekDescriptor

class ComputeSideWeeksUseCase {
    /** Computes the weeks on both sides of a given week. */
    operator fun invoke(
        weekDescriptor: WeekDescriptor,
        // Week list sorted.
        weeks: List<WeekDescriptor>,
    ): List<WeekDescriptor> {
        // An absent week gives -1, so only the week at index 0 is returned; first and last weeks
        // yield one neighbour.
        val selectedWeekIndex = weeks.indexOf(weekDescriptor)
        return listOfNotNull(
            weeks.getOrNull(index = selectedWeekIndex - 1),
            weeks.getOrNull(index = selectedWeekIndex + 1),
        )
    }
}
