package com.brimelia.grossesse.storage.preferences

/**
 * Key-value store behind the preference use cases. Getters return defaultValue when the key is
 * absent.
 */
interface NativePreferences {
    fun hasKey(key: String): Boolean

    fun getInt(key: String, defaultValue: Int): Int
    fun getFloat(key: String, defaultValue: Float): Float
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String): String
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun setInt(key: String, value: Int)
    fun setLong(key: String, value: Long)
    fun setString(key: String, value: String)
    fun setBoolean(key: String, value: Boolean)

    fun clear()
}
