/*
 * Yields the navigate-to-event-detail event for the wrapped task, passing only its taskId as the
 * key.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekTask

internal class NavigateToEventDetailEvent(
    private val task: WeekTask
) : Function0<WeekEvent> {
    override fun invoke(): WeekEvent = WeekEvent.NavigateToEventDetail(task.taskId)
}
