package com.brimelia.grossesse.useCases.task

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.storage.database.daos.TaskIgnoredDao

/**
 * Permet d'ajouter une tâche qui ne doit pas s'afficher dans la liste des tâches.
 */
class AddTaskIgnoredUseCase(
    private val taskIgnoredDao: TaskIgnoredDao = Injection.Storage.Database.taskIgnoredDao(),
) {
    /**
     * Stores one ignored task so the task list hides it; duplicates are handled by TaskIgnoredDao.
     */
    operator fun invoke(taskIgnored: TaskIgnored) {
        taskIgnoredDao.addTaskIgnored(taskIgnored)
    }
}
