/*
 * Backs NativePreferences with an Android SharedPreferences instance. Each getter reads one key
 * and falls back to the caller's default. Each setter opens an editor, writes one key and applies
 * it.
 */
package com.brimelia.grossesse.storage.preferences

import android.content.SharedPreferences

class AndroidPreferences(private val preferences: SharedPreferences) : NativePreferences {
    override fun hasKey(key: String): Boolean = preferences.contains(key)

    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)
    override fun getFloat(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)
    /**
     * In Kotlin, SharedPreferences.getString returns a nullable String, so the elvis operator
     * keeps the interface's non-null contract and returns defaultValue.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * getter called right after a setter already sees the new value.
     */
    override fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    override fun setLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    override fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()
    override fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * Removes every key in this preferences file, including keys not written through this class.
     */
    override fun clear() = preferences.edit().clear().apply()
}
