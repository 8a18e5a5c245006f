package com.brimelia.grossesse.converters

import kotlinx.datetime.LocalDate

object LocalDateConverter {

    /**
     * ISO-8601 text, e.g. "2021-06-30". toLocalDate throws for anything else.
     */
    fun toString(date: LocalDate): String = date.toString()
    fun toLocalDate(string: String): LocalDate = LocalDate.parse(string)
}
