/*
 * Drops map entries whose value is null and narrows the value type to non-null.
 */
package com.brimelia.grossesse.extensions

fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> = mapNotNull { (key, value) ->

    value?.let { nonNullValue ->
        key to nonNullValue
    }
}.toMap()
