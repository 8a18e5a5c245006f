/*
 * Exposes one shared default-locale NativeLocale, which Java callers reach as currentLocale().
 */
package com.brimelia.grossesse.extensions

val CurrentLocale = NativeLocale()

@JvmName("currentLocale") fun getCurrentLocale(): NativeLocale = CurrentLocale
