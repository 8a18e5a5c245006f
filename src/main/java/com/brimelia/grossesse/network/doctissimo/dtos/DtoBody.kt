/*
 * Serializable body of blocks; a missing blocks field decodes to an empty list.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoBody(val blocks: List<DtoBlock> = emptyList())
