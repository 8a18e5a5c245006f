/*
 * Holds an article's detailed content as decoded by kotlinx.serialization, with nested DTOs for
 * media, authors, experts, sponsors and a string-keyed dependency map.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

/**
 * Only the four nullable fields have defaults, so only they may be absent from the input; if any
 * other field is missing, decoding throws.
 */
@Serializable
data class DtoArticleDetailContent(
    val _id: String,
    val medicalValidationDate: String,
    val title: String,
    val highlightedVideo: DtoHighlightedVideo? = null,
    val medicalValidatorId: String,
    val imagePanoramic: DtoImage,
    val chapo: String,
    val _dependencyMap: Map<String, DtoDependency>,
    val authors: List<DtoAuthor>,
    val experts: List<DtoExpert>,
    val ops_data: List<DtoArticleDetailSponsor>? = null,
    val body_html: String,
    val sources_html: String,
    val datalayer: DtoDatalayer? = null,
)
