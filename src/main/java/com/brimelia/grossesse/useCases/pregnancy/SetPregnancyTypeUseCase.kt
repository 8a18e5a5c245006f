/*
 * Saves the pregnancy type in native preferences as an integer, replacing any earlier value under
 * the same key.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.converters.PregnancyTypeConverter
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.storage.preferences.NativePreferences

class SetPregnancyTypeUseCase(
    val preferences: NativePreferences = Injection.Storage.preferences,
) {
    operator fun invoke(type: PregnancyType) {
        // PregnancyTypeConverter turns the type into an int, so the same converter is needed to
        // read the stored value back.
        preferences.setInt(pregnancyTypeKey, PregnancyTypeConverter.toInt(type))
    }

    companion object {
        const val pregnancyTypeKey = "pregnancy-type"
    }
}
