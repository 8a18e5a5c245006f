package com.brimelia.grossesse.useCases.task

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.storage.database.daos.TaskIgnoredDao

/**
 * Permet de supprimer une tâche qui ne doit pas s'afficher dans la liste des tâches.
 */
class DeleteTaskIgnoredUseCase(
    private val taskIgnoredDao: TaskIgnoredDao = Injection.Storage.Database.taskIgnoredDao(),
) {
    /**
     * Takes an id and a TaskType rather than a TaskIgnored; the DAO uses both to find the entry to
     * remove.
     */
    operator fun invoke(taskIgnoredId: String, taskIgnoredType: TaskType) {
        taskIgnoredDao.deleteTaskIgnored(taskIgnoredId, taskIgnoredType)
    }
}
