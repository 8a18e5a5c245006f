/*
 * Top-level serializable wrapper whose required "chunks" field decodes into DtoWeekUrlsChunks.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekUrlsResponse(val chunks: DtoWeekUrlsChunks)
