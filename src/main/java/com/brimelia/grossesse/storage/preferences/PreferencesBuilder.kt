/*
 * Opens an app-private Android SharedPreferences file by name through the application context and
 * wraps it as NativePreferences.
 */
package com.brimelia.grossesse.storage.preferences

import android.content.Context
import com.brimelia.grossesse.AndroidInjection

internal object PreferencesBuilder {
    fun create(name: String): NativePreferences {
        val androidPreferences = AndroidInjection.appContext.getSharedPreferences(name, Context.MODE_PRIVATE)

        return AndroidPreferences(androidPreferences)
    }
}
