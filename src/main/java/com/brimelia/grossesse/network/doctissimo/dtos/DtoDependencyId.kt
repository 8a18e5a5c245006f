/*
 * Wraps one required string, content, which kotlinx serialization maps to a key of that name.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoDependencyId(val content: String)
