/*
 * Builds the task list for a week, with events first and then reminders. Any item matched by an
 * ignored entry is dropped before being mapped by the two builder use cases.
 */
package com.brimelia.grossesse.useCases.week.tasks

import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.models.week.WeekTask

class BuildWeekTaskListUseCase(
  private val buildWeekTaskFromEventUseCase: BuildWeekTaskFromEventUseCase = BuildWeekTaskFromEventUseCase(),
  private val buildWeekTaskFromReminderUseCase: BuildWeekTaskFromReminderUseCase = BuildWeekTaskFromReminderUseCase()
) {

  operator fun invoke(
    events: List<Event>,
    reminders: List<Reminder>,
    tasksIgnored: List<TaskIgnored>
  ): List<WeekTask> {
    return events.filterNot { event ->
      tasksIgnored.any {
        // An event is dropped only when both the id and the kind match, so an ignored note does
        // not hide an appointment with the same id.
        it.id == event.id && (
          (it.type == TaskType.Appointment && event.type == EventType.Appointment)
            || (it.type == TaskType.Note && event.type == EventType.Note)
          )
      }
    }.map { event ->
      buildWeekTaskFromEventUseCase.invoke(event)
    } + reminders.filterNot { reminder ->
      tasksIgnored.any {
        // Reminders are matched against ignored entries by doctissimoId, not by their own id.
        it.id == reminder.doctissimoId && it.type == TaskType.Reminder
      }
    }.map { reminder ->
      buildWeekTaskFromReminderUseCase.invoke(reminder)
    }
  }
}
