/*
 * Suspending action that asks the reminder use case for the body of one task, keyed by its taskId.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.useCases.reminder.FetchReminderBodyUseCase

internal class FetchReminderBodyAction(private val fetchReminderBodyUseCase: FetchReminderBodyUseCase, private val task: WeekTask) {
    suspend operator fun invoke() {
        // The use case's result, if any, is neither returned nor stored here.
        fetchReminderBodyUseCase(task.taskId)
    }
}
