/*
 * Medical validation carrying text labels for its validation and revision dates, plus the
 * validating person.
 */
package com.brimelia.grossesse.models.article

data class ArticleDetailMedicalValidation(
	val validationDateLabel: String,
	val revisionDateLabel: String,
	val person: Person,
)
