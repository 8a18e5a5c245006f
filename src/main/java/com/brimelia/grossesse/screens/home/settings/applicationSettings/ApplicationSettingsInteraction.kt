/*
 * User actions on the app settings screen; being sealed, a when over them can cover every case
 * without an else branch.
 */
package com.brimelia.grossesse.screens.home.settings.applicationSettings

import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekPictureType

sealed class ApplicationSettingsInteraction {
	object OnBackClicked : ApplicationSettingsInteraction()
	data class OnWeekPictureTypeSelected(val pictureType: WeekPictureType) : ApplicationSettingsInteraction()
	data class OnComputationDateTypeSelected(val dateType: ComputationDateType) : ApplicationSettingsInteraction()
	object OnSaveClicked : ApplicationSettingsInteraction()
	object OnContactClicked : ApplicationSettingsInteraction()
	/**
	 * Reset pairs with the two dialog actions below and with the isResetDialogVisible flag in the
	 * state.
	 */
	object OnResetClicked : ApplicationSettingsInteraction()
	object OnDialogResetCloseClicked : ApplicationSettingsInteraction()
	object OnDialogResetConfirmClicked : ApplicationSettingsInteraction()
}
