/*
 * Wraps a java.util.Locale: language plus country when both are given, otherwise the device
 * default.
 */
package com.brimelia.grossesse.extensions

import java.util.Locale

class NativeLocale(language: String? = null, country: String? = null) {
    val value: Locale = if (language != null && country != null) Locale(language, country) else Locale.getDefault()
}
