/*
 * Describes one task for a week, with a type, title and subtitle; its external ID is optional and
 * defaults to null.
 */
package com.brimelia.grossesse.models.week

import com.brimelia.grossesse.models.task.TaskType

data class WeekTask(val taskId: String, val doctissimoId: String? = null, val type: TaskType, val title: String, val subtitle: WeekTaskSubtitle)
