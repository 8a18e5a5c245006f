/*
 * Public entry point that delegates to the internal PreferencesBuilder to open named preferences.
 */
package com.brimelia.grossesse.storage.preferences

public fun buildPreferences(name: String): NativePreferences {
    return PreferencesBuilder.create(name)
}
