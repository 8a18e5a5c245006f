/*
 * Converts ComputationDateType to a stored Int and back using one table: Amonorrhea is 0 and
 * Pregnancy is 1.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.preferences.ComputationDateType

object ComputationDateTypeConverter {

    private val mapping = listOf(
        Value(ComputationDateType.Amonorrhea, 0),
        Value(ComputationDateType.Pregnancy, 1),
    )

    fun toInt(type: ComputationDateType): Int = mapping.first { it.type == type }.int
    /**
     * Any number other than 0 or 1 throws NoSuchElementException.
     */
    fun toComputationType(number: Int): ComputationDateType = mapping.first { it.int == number }.type

    private data class Value(val type: ComputationDateType, val int: Int)
}
