/*
 * Persists a role as the integer RoleConverter.toInt produces, under the key that GetRoleUseCase
 * reads and converts back.
 */
package com.brimelia.grossesse.useCases.user

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.RoleConverter
import com.brimelia.grossesse.models.user.Role
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetRoleUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {

    operator fun invoke(role: Role) {
        preferences.setInt(key = roleKey, value = RoleConverter.toInt(role))
    }

    companion object {
        /**
         * Changing this string without also changing GetRoleUseCase.roleKey makes reads fall back
         * to Mom.
         */
        const val roleKey = "role"
    }
}
