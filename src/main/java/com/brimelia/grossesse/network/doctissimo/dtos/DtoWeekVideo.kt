/*
 * Describes one weekly video entry as decoded from JSON by kotlinx.serialization.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekVideo(
    val id: String,
    val url: DtoPageUrl,
    val imagePanoramic: String,
    val title: String,
    val highlightedVideo: DtoHighlightedVideo
)
