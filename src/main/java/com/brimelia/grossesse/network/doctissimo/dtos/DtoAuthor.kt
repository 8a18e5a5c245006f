/*
 * Wraps one authorId string, and decoding throws if that key is absent, since there is no default.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoAuthor(val authorId: String)
