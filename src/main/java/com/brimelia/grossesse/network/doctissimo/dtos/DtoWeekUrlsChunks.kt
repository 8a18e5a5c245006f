/*
 * Week URL chunks whose only field is the required feed object.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekUrlsChunks(
    val feed: DtoWeekUrlsFeed
)
