/*
 * Carries one required videoIframeUrl string, serialized under that exact key with no default.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoHighlightedVideo(val videoIframeUrl: String)
