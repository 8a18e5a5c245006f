/*
 * Wraps a week task and, when invoked, yields the dismiss-success event carrying only that task's
 * type.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekTask

internal class DismissTaskSuccessEvent(
    private val task: WeekTask
) : Function0<WeekEvent> {
    override fun invoke(): WeekEvent = WeekEvent.ShowDismissTaskSuccess(task.type)
}
