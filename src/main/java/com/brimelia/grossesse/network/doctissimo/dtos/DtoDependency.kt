package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded polymorphically: kotlinx.serialization picks the subclass whose serial name matches the
 * class discriminator in the JSON.
 */
@Serializable
sealed class DtoDependency {
    /**
     * All four fields lack defaults, so each is required when decoding.
     */
    @Serializable
    @SerialName("DOCTISSIMO_FR_PERSON")
    data class Person(
        val firstName: String,
        val lastName: String,
        val imageSquare: DtoImage,
        val job: String
    ) : DtoDependency()

    @Serializable
    @SerialName("DOCTISSIMO_FR_PREGNANCY_APP_APPOINTMENT")
    data class Reminder(
        val title: String,
        val _urls: List<DtoUnderscorePageUrl>
    ) : DtoDependency()

    @Serializable
    object UnknownDependency : DtoDependency()
}
