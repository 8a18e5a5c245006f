/*
 * Adding a constant requires a matching branch in Notification.deepLink's exhaustive when.
 */
package com.brimelia.grossesse.models.notifications

enum class NotificationType {
  CalendarReminder,
  DueDateWarning,
  EventReminder,
  NewWeek,
  WeightReminder,
}
