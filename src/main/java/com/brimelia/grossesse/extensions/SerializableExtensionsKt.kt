/*
 * Null-tolerant wrappers around kotlinx.serialization string formats: a null input returns null
 * without calling the format, while errors on non-null input still propagate.
 */
package com.brimelia.grossesse.extensions

import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

inline fun <reified T : Any> StringFormat.encodeToStringOrNull(value: T?): String? {
    return value?.let { this.encodeToString(it) }
}

inline fun <reified T : Any> StringFormat.decodeFromStringOrNull(string: String?): T? {
    return string?.let { this.decodeFromString(it) }
}
