/*
 * Resolves string resource IDs through a Context that may be null, optionally filling them with
 * String.format arguments; a null context gives an empty string.
 */
package com.brimelia.grossesse.extensions

import android.content.Context

import androidx.annotation.StringRes

fun @receiver:StringRes Int.asString(context: Context?): String {
    return context?.resources?.getString(this) ?: ""
}

fun @receiver:StringRes Int.format(context: Context?, vararg args: Any): String {
    return context?.resources?.getString(this)?.let { String.format(it, *args) } ?: ""
}
