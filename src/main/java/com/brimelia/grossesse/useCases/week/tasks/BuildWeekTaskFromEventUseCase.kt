/*
 * Maps a calendar event to a week task. It carries the id and title over and turns the event type
 * into the matching task type. The subtitle is raw text built from the event date, formatted in
 * the locale passed to the constructor.
 */
package com.brimelia.grossesse.useCases.week.tasks

import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.extensions.listOfNotBlank
import com.brimelia.grossesse.extensions.NativeLocale
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.models.week.WeekTaskSubtitle

class BuildWeekTaskFromEventUseCase(
  private val locale: NativeLocale = getCurrentLocale()
) {

  fun invoke(event: Event): WeekTask {
    return WeekTask(
      taskId = event.id,
      type = when (event.type) {
        EventType.Appointment -> TaskType.Appointment
        EventType.Note -> TaskType.Note
      },
      title = event.title,
      subtitle = WeekTaskSubtitle.Raw(getSubtitle(event))
    )
  }

  private fun getSubtitle(event: Event): String {
    return when (event.type) {
      // Appointments show the date and time first, then the practitioner, joined with " | ".
      EventType.Appointment -> listOfNotBlank(
        event.dateTime.format("EEE dd MMMM | HH:mm", locale)
          .capitalize(),
        event.practitioner
      ).joinToString(" | ")
      // Notes show only the date, with no time part.
      EventType.Note -> event.dateTime.format("EEE dd MMMM", locale)
        .capitalize()
    }
  }
}
