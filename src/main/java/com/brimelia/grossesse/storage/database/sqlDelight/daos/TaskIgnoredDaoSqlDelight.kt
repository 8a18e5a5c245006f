/*
 * Persists ignored tasks through the SQLDelight DbTaskIgnored queries. Each row stores an id plus
 * the TaskType as an Int, and WeekTaskTypeConverter translates the type both ways in the private
 * extension functions at the end of the file. Single lookups run synchronously, while the full
 * list is exposed as a Flow.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.brimelia.grossesse.converters.WeekTaskTypeConverter
import com.brimelia.grossesse.db.DbTaskIgnored
import com.brimelia.grossesse.db.DbTaskIgnoredQueries
import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.storage.database.daos.TaskIgnoredDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TaskIgnoredDaoSqlDelight(
        private val queries: DbTaskIgnoredQueries
) : TaskIgnoredDao {

    /**
     * Returns null when no row matches; executeAsOneOrNull throws if the id yields more than one
     * row.
     */
    override fun getTaskIgnored(taskIgnoredId: String): TaskIgnored? =
            queries.getTaskIgnored(taskIgnoredId).executeAsOneOrNull()
                    ?.toTaskIgnored()

    /**
     * asFlow re-runs the query and emits a fresh mapped list each time SQLDelight reports a change
     * to the queried table.
     */
    override fun getAllTasksIgnoredFlow(): Flow<List<TaskIgnored>> =
            queries.getAllTasksIgnored().asFlow().mapToList()
                    .map { it.toTasksIgnored() }

    override fun deleteTaskIgnored(taskIgnoredId: String, taskIgnoredType: TaskType) {
        // Same conversion as toDbTaskIgnored, so the Int matches what addTaskIgnored stored.
        val type = WeekTaskTypeConverter.toInt(taskIgnoredType)
        queries.deleteTaskIgnored(taskIgnoredId, type)
    }

    override fun addTaskIgnored(taskIgnored: TaskIgnored) {
        queries.insertTaskIgnored(taskIgnored.toDbTaskIgnored())
    }
}

private fun TaskIgnored.toDbTaskIgnored() =
        DbTaskIgnored(
                id = id,
                type = WeekTaskTypeConverter.toInt(type)
        )

private fun List<DbTaskIgnored>.toTasksIgnored(): List<TaskIgnored> =
        map(DbTaskIgnored::toTaskIgnored)

private fun DbTaskIgnored.toTaskIgnored() =
        TaskIgnored(
                id = id,
                type = WeekTaskTypeConverter.toWeekTaskType(type)
        )
