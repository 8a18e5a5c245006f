/*
 * Immutable snapshot of the app settings screen: chosen picture type, date computation type,
 * contact email and whether the reset dialog shows.
 */
package com.brimelia.grossesse.screens.home.settings.applicationSettings

import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekPictureType

data class ApplicationSettingsState(
	val weekPictureType: WeekPictureType,
	val computationDateType: ComputationDateType,
	val emailContact: String,
	val isResetDialogVisible: Boolean,
) {
	companion object {
		/**
		 * Fixed defaults for a fresh screen; the reset dialog starts hidden.
		 */
		fun initialValue() = ApplicationSettingsState(
			weekPictureType = WeekPictureType.Fetus,
			computationDateType = ComputationDateType.Amonorrhea,
			emailContact = "contact@app.example",
			isResetDialogVisible = false,
		)
	}
}
