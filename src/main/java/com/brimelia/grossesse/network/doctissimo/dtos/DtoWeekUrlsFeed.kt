/*
 * Decodes a serialized object whose required "items" field becomes a list of week URL entries.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekUrlsFeed(val items: List<DtoWeekUrlsItem>)
