/*
 * Builds a Person from the dependency stored under personId. build() returns null when that id is
 * missing or holds another kind of dependency.
 */
package com.brimelia.grossesse.mappers

import com.brimelia.grossesse.models.article.Person
import com.brimelia.grossesse.network.doctissimo.dtos.DtoDependency

class PersonMapper(
    private val personId: String,
    private val dependencyMap: Map<String, DtoDependency>
) {
    fun build(): Person? {
        val dtoPerson = dependencyMap[personId] as? DtoDependency.Person ?: return null
        // Blank name parts are dropped before joining, so "Anne" with a blank last name gives
        // "Anne", not "Anne ".
        return Person(
            name = listOf(dtoPerson.firstName, dtoPerson.lastName)
                .filter { it.isNotBlank() }
                .joinToString(" "),
            job = dtoPerson.job,
            imageUrl = dtoPerson.imageSquare.imgUrl
        )
    }
}
