/*
 * Fixed set of task kinds, with ordinals in declaration order.
 */
package com.brimelia.grossesse.models.task

enum class TaskType {
  Appointment,
  Note,
  Reminder
}
