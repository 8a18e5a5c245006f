/*
 * Maps each TaskType to a fixed integer code and back using one shared list of pairs.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.task.TaskType

object WeekTaskTypeConverter {

    private val mapping = listOf(
        Value(TaskType.Appointment, 0),
        Value(TaskType.Note, 1),
        Value(TaskType.Reminder, 2),
    )

    fun toInt(type: TaskType): Int = mapping.first { it.type == type }.int
    /**
     * A number outside 0 to 2 makes first throw NoSuchElementException.
     */
    fun toWeekTaskType(number: Int): TaskType = mapping.first { it.int == number }.type


    private data class Value(val type: TaskType, val int: Int)
}
