/*
 * Wipes local app data by clearing the database first and then the preferences.
 */
package com.brimelia.grossesse.useCases.application

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.database.DatabaseHelper
import com.brimelia.grossesse.storage.preferences.NativePreferences

class ResetApplicationUseCase(
	private val databaseHelper: DatabaseHelper = Injection.Storage.Database.databaseHelper,
	private val preferences: NativePreferences = Injection.Storage.preferences,
) {

	/**
	 * If clearDatabase throws, preferences.clear is never reached, so preferences survive a failed
	 * reset.
	 */
	operator fun invoke() {
		databaseHelper.clearDatabase()
		preferences.clear()
	}
}
