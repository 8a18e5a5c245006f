/*
 * Declares storage for ignored tasks: add, look up by id, observe all as a Flow, and delete.
 * Deletion needs both the id and the TaskType.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.models.task.TaskType
import kotlinx.coroutines.flow.Flow

interface TaskIgnoredDao {
    fun addTaskIgnored(taskIgnored: TaskIgnored)
    fun getTaskIgnored(taskIgnoredId: String): TaskIgnored?
    fun getAllTasksIgnoredFlow(): Flow<List<TaskIgnored>>
    fun deleteTaskIgnored(taskIgnoredId: String, taskIgnoredType: TaskType)
}
