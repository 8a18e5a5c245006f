/*
 * Holds one serializable entry pairing week and period strings with a DtoPageUrl.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekUrlsItem(val week: String, val period: String, val url: DtoPageUrl)
