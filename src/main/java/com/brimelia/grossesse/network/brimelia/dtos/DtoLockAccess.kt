/*
 * Serializable payload holding one flag, allow_access, decoded from the lock-status response.
 */
package com.brimelia.grossesse.network.brimelia.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoLockAccess(
    val allow_access: Boolean,
)
