/*
 * Nullable getters for NativePreferences: each checks hasKey first and returns null when the key
 * is absent, so a missing entry is told apart from a stored 0, 0.0, false or empty string, which
 * the default arguments would otherwise produce.
 */
package com.brimelia.grossesse.storage.preferences

public fun NativePreferences.getIntOrNull(key: String): Int? =
    if (this.hasKey(key)) {
        this.getInt(key, 0)
    } else {
        null
    }

public fun NativePreferences.getFloatOrNull(key: String): Float? =
    if (this.hasKey(key)) {
        this.getFloat(key, 0.0f)
    } else {
        null
    }

public fun NativePreferences.getLongOrNull(key: String): Long? =
    if (this.hasKey(key)) {
        this.getLong(key, 0)
    } else {
        null
    }

public fun NativePreferences.getStringOrNull(key: String): String? =
    if (this.hasKey(key)) {
        this.getString(key, "")
    } else {
        null
    }

public fun NativePreferences.getBooleanOrNull(key: String): Boolean? =
    if (this.hasKey(key)) {
        this.getBoolean(key, false)
    } else {
        null
    }
