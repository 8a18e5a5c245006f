/*
 * Serializable week article record; kotlinx.serialization lets input omit medicalValidator, which
 * then stays null, while every other field is required.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekArticle(
    val id: String,
    val url: DtoPageUrl,
    val imagePanoramic: String,
    val chapo: String,
    val title: String,
    val medicalValidator: DtoWeekMedicalValidator? = null
)
