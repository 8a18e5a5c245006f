/*
 * Records a task as ignored through the controller's use case, then sends the dismiss-success
 * event for that same task.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.models.week.WeekTask

internal class DismissTaskAction(
    private val task: WeekTask,
    private val controller: WeekController,
) {
    suspend operator fun invoke() {
        // Reminders are ignored by their external id when they have one
        val dismissedTaskId = when (task.type) {
            // A reminder with no doctissimoId falls back to its taskId, so an id is always
            // present.
            TaskType.Reminder -> task.doctissimoId ?: task.taskId
            else -> task.taskId
        }
        // The event is sent only after this suspending call returns, and if the call throws, no
        // success event goes out.
        controller.addTaskIgnoredUseCase.invoke(
            TaskIgnored(dismissedTaskId, task.type)
        )
        controller.sendEvent(DismissTaskSuccessEvent(task))
    }
}
