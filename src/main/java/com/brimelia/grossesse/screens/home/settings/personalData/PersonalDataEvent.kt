/*
 * Navigation signal sent on back press and after a confirmed save.
 */
package com.brimelia.grossesse.screens.home.settings.personalData

sealed class PersonalDataEvent {
    object NavigateBack : PersonalDataEvent()
}
