/*
 * Stores the chosen computation date type as an integer through ComputationDateTypeConverter. The
 * key is the same one GetComputationDateTypeUseCase reads.
 */
package com.brimelia.grossesse.useCases.preferences

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.ComputationDateTypeConverter
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetComputationDateTypeUseCase(
    private val preferences: NativePreferences = Injection.Storage.preferences
) {
    operator fun invoke(
        computationDateType: ComputationDateType
    ) {
        // The converter's toComputationType later maps this int back, so toInt and that mapping
        // must stay in step.
        preferences.setInt(computationDateTypeKey, ComputationDateTypeConverter.toInt(computationDateType))
    }

    companion object {
        const val computationDateTypeKey = "computation-date-type"
    }
}
