/*
 * Serializable medical validation with an Instant date, so Person must be serializable too.
 */
package com.brimelia.grossesse.models.article

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ArticleMedicalValidation(
	val date: Instant,
	val person: Person,
)
