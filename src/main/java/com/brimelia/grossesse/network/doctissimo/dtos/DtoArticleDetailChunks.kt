/*
 * Serializable wrapper that holds an article's content under the chunks key.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoArticleDetailChunks(
    val content: DtoArticleDetailContent,
)
