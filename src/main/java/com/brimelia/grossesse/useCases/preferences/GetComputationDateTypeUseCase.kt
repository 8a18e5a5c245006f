/*
 * Reads the computation date type from preferences, where it is stored as an integer. It converts
 * that integer with ComputationDateTypeConverter and returns Amonorrhea when the key is absent.
 */
package com.brimelia.grossesse.useCases.preferences

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.ComputationDateTypeConverter
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.getIntOrNull

class GetComputationDateTypeUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences
) {
    operator fun invoke(): ComputationDateType =
        preferences.getIntOrNull(computationDateTypeKey)?.let {
            ComputationDateTypeConverter.toComputationType(
                it
            )
        }
            ?: ComputationDateType.Amonorrhea

    companion object {
        /**
         * This must be the same string that SetComputationDateTypeUseCase writes under. If the two
         * differ, reads here find no value and return the Amonorrhea default.
         */
        const val computationDateTypeKey = "computation-date-type"
    }
}
