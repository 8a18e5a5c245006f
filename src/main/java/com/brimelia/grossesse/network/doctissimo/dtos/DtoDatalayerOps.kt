/*
 * Serializable record of three optional strings, each decoding as null when its key is absent.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoDatalayerOps(
    val id: String? = null,
    val name: String? = null,
    val brand: String? = null,
)
