/*
 * Maps a reminder to a Reminder-type week task, copying its id, doctissimoId and title. Its
 * subtitle is the fixed DoctissimoReminder kind rather than raw text.
 */
package com.brimelia.grossesse.useCases.week.tasks

import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.models.week.WeekTaskSubtitle

class BuildWeekTaskFromReminderUseCase {

  fun invoke(reminder: Reminder): WeekTask {
    return WeekTask(
      taskId = reminder.id,
      doctissimoId = reminder.doctissimoId,
      type = TaskType.Reminder,
      title = reminder.title,
      subtitle = WeekTaskSubtitle.DoctissimoReminder
    )
  }
}
