/*
 * User actions passed to onInteraction. The data classes carry the edited first name or role, and
 * the objects are plain clicks.
 */
package com.brimelia.grossesse.screens.home.settings.personalData

import com.brimelia.grossesse.models.user.Role

sealed class PersonalDataInteraction {
    object OnBackClicked : PersonalDataInteraction()
    data class OnFirstNameChanged(val firstName: String) : PersonalDataInteraction()
    data class OnRoleChanged(val role: Role) : PersonalDataInteraction()
    object OnConfirmClicked : PersonalDataInteraction()
}
