/*
 * Helpers that drop blank strings, meaning empty or whitespace-only ones, from lists or single
 * values.
 */
package com.brimelia.grossesse.extensions

fun listOfNotBlank(vararg elements: String): List<String> {
    return elements.mapNotNull { if (it.isNotBlank()) it else null }
}

fun String.orNullIfBlank(): String? {
    return when {
        isBlank() -> null
        else -> this
    }
}
