/*
 * Converts PregnancyType to Int and back from one list of pairs: Simple is 0, Multiple is 1.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.user.PregnancyType

object PregnancyTypeConverter {

    private val mapping = listOf(
        Value(PregnancyType.Simple, 0),
        Value(PregnancyType.Multiple, 1),
    )

    fun toInt(type: PregnancyType): Int = mapping.first { it.type == type }.int
    /**
     * An unlisted number, such as 2, throws NoSuchElementException.
     */
    fun toPregnancyType(number: Int): PregnancyType = mapping.first { it.int == number }.type

    private data class Value(val type: PregnancyType, val int: Int)
}
