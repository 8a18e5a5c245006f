/*
 * Holds a person's name, job and an image URL that may be null.
 */
package com.brimelia.grossesse.models.article

import kotlinx.serialization.Serializable

@Serializable
data class Person(
    val name: String,
    val job: String,
    val imageUrl: String?
)
