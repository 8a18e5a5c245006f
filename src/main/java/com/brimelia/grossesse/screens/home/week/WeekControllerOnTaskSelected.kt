/*
 * Handles a tap on a week task inside a WeekController context. Notes and appointments go to their
 * detail screen. A reminder first needs a known due date, then waits while its body is fetched off
 * the main dispatcher, then opens a new event for today linked to the task. Any other task type is
 * ignored.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.event.EventEditionType
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.models.week.WeekTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate

context(WeekController)
internal suspend fun openTask(task: WeekTask) {
    when (task.type) {
        TaskType.Note,
        TaskType.Appointment -> {
            sendEvent { WeekEvent.NavigateToEventDetail(task.taskId) }
        }
        TaskType.Reminder -> {
            // A reminder can only be scheduled once a due date is known
            if (getDueDateUseCase() == null) {
                updateState {
                    value.copy(isDueDateMissingDialogVisible = true)
                }
                return
            }
            // Loading is turned on before the fetch and off after it, so the indicator covers only
            // the fetch. The fetched value itself is not used here.
            updateState { value.copy(isLoading = true) }
            withContext(Dispatchers.Default) {
                fetchReminderBodyUseCase(task.taskId)
            }
            updateState { value.copy(isLoading = false) }
            val eventType = EventEditionType.New(
                date = LocalDate.today(),
                title = task.title,
                reminder = EventEditionType.New.TaskReminder(task.taskId),
            )
            sendEvent { WeekEvent.NavigateToEventEdition(eventType) }
        }
        else -> Unit
    }
}
