/*
 * Hands the ignored-task list from TaskIgnoredDao to callers as a Flow, with no mapping or
 * filtering.
 */
package com.brimelia.grossesse.useCases.task

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.storage.database.daos.TaskIgnoredDao
import kotlinx.coroutines.flow.Flow

/**
 * Permet de retourner les tâches ignorées sous forme de Flow
 */
class GetAllTasksIgnoredUseCase(
    private val taskIgnoredDao: TaskIgnoredDao = Injection.Storage.Database.taskIgnoredDao(),
) {
    /**
     * Each emission from the DAO is a full list of ignored tasks.
     */
    operator fun invoke(): Flow<List<TaskIgnored>> {
        return taskIgnoredDao.getAllTasksIgnoredFlow()
    }
}
