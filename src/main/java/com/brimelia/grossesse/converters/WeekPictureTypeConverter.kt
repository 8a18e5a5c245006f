/*
 * Maps each WeekPictureType to a fixed integer code and back using one list of pairs.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.week.WeekPictureType

object WeekPictureTypeConverter {

    private val mapping = listOf(
        Value(WeekPictureType.Fetus, 0),
        Value(WeekPictureType.Fruit, 1),
    )

    fun toInt(type: WeekPictureType): Int = mapping.first { it.type == type }.int
    /**
     * Any number other than 0 or 1 makes first throw NoSuchElementException.
     */
    fun toPictureType(number: Int): WeekPictureType = mapping.first { it.int == number }.type

    private data class Value(val type: WeekPictureType, val int: Int)
}
