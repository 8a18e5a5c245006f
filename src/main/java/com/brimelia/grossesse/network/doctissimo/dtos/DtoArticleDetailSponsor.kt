/*
 * Wraps one text string that kotlinx.serialization reads from a required text field.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoArticleDetailSponsor(val text: String)
