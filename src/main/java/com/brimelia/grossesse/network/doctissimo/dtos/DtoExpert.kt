/*
 * Carries one required expertId string; decoding fails if that key is absent.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoExpert(val expertId: String)
