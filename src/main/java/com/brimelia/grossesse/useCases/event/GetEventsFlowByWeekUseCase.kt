/*
 * Builds a flow of the events in one week. ComputeWeekDatesUseCase turns the WeekDescriptor into
 * start and end dates. These are widened to whole days, and EventDao is asked for the events in
 * that period.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.extensions.atEndOfDay
import com.brimelia.grossesse.extensions.atStartOfDay
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.EventDao
import com.brimelia.grossesse.useCases.week.ComputeWeekDatesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetEventsFlowByWeekUseCase(
    private val eventDao: EventDao = Injection.Storage.Database.eventDao(),
    private val computeWeekDatesUseCase: ComputeWeekDatesUseCase = ComputeWeekDatesUseCase(),
) {
    operator fun invoke(weekDescriptor: WeekDescriptor): Flow<List<Event>> {
        // If ComputeWeekDatesUseCase returns null, a flow that emits a single empty list is
        // returned, so callers always get a Flow.
        val (start, end) = computeWeekDatesUseCase(weekDescriptor) ?: return flowOf(emptyList())
        // Starting at the beginning of the first day and ending at the end of the last day puts
        // events at any time on both edge days inside the period.
        return eventDao.getAllEventsInPeriodFlow(dateMin = start.atStartOfDay(), dateMax = end.atEndOfDay())
    }
}
