/*
 * Immutable personal-data state; initialValue starts with an empty firstName, Role.Mom and
 * isRegisterButtonEnabled false.
 */
package com.brimelia.grossesse.screens.home.settings.personalData

import com.brimelia.grossesse.models.user.Role

data class PersonalDataState(val firstName: String, val role: Role, val isRegisterButtonEnabled: Boolean) {
    companion object {
        fun initialValue(): PersonalDataState {
            return PersonalDataState("", Role.Mom, false)
        }
    }
}
