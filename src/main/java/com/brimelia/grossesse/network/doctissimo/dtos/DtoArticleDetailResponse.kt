/*
 * Serializable article detail payload; underscore-prefixed property names must match the JSON keys
 * exactly.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoArticleDetailResponse(
    val _path: String,
    val chunks: DtoArticleDetailChunks,
    val _modifiedAt: String,
    val _hostId: String,
) {
}
