/*
 * Translates Role values to fixed integer codes and back through one shared list of pairs.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.user.Role

object RoleConverter {

    private val mapping = listOf(
        Value(Role.Mom, 0),
        Value(Role.Dad, 1),
        Value(Role.SecondMom, 2),
    )

    fun toInt(role: Role): Int = mapping.first { it.role == role }.int
    /**
     * An unlisted number, such as 3, makes first throw NoSuchElementException.
     */
    fun toRole(number: Int): Role = mapping.first { it.int == number }.role


    private data class Value(val role: Role, val int: Int)
}
