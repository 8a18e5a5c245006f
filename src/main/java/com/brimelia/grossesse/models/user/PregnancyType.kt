package com.brimelia.grossesse.models.user

import kotlinx.serialization.Serializable

/**
 * Stored as JSON text in DbArticle.pregnancyType, so renaming an entry breaks stored rows.
 */
@Serializable
enum class PregnancyType {
  Simple,
  Multiple,
}
