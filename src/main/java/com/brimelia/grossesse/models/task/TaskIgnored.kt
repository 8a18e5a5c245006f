/*
 * Pairs an id with its TaskType to record an ignored task.
 */
package com.brimelia.grossesse.models.task

data class TaskIgnored(val id: String, val type: TaskType)
