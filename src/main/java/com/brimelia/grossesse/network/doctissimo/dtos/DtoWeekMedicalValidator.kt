/*
 * Four required strings describing a medical validator, decoded by kotlinx.serialization.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekMedicalValidator(
    val id: String,
    val imageSquare: String,
    val title: String,
    val subtitle: String
)
