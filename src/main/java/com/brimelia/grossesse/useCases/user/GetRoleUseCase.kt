/*
 * Reads the role stored as an integer and turns it back into a Role through RoleConverter,
 * reversing what SetRoleUseCase writes.
 */
package com.brimelia.grossesse.useCases.user

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.RoleConverter
import com.brimelia.grossesse.models.user.Role
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getIntOrNull

class GetRoleUseCase(private val preferences: NativePreferences = Injection.Storage.preferences) {

    operator fun invoke(): Role {
        // A missing entry falls back to Role.Mom, so a fresh install reads as that role.
        return preferences.getIntOrNull(key = roleKey)?.let { RoleConverter.toRole(it) } ?: Role.Mom
    }

    companion object {
        const val roleKey = "role"
    }
}
