package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

/**
 * Every section defaults to null, so a payload may omit any of them.
 */
@Serializable
data class DtoDatalayer(val page: DtoDatalayerPage? = null,
                        val content: DtoDatalayerContent? = null,
                        val video: DtoDatalayerVideo? = null,
                        val ops: List<DtoDatalayerOps>? = null)
