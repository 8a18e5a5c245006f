/*
 * Converts sizes to pixels with the system display metrics, not a given context's, and resolves
 * colour resources. The Int versions truncate: 3.dp at density 2.625 is 7.875, giving 7.
 */
package com.brimelia.grossesse.android.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

val Int.dp: Int
    get() {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

val Int.dpf: Float
    get() {
        return this * Resources.getSystem().displayMetrics.density
    }

/**
 * JvmName lets Java call these as toDp and toDpf.
 */
@JvmName("toDp")
fun Int.getDp(): Int = dp

@JvmName("toDpf")
fun Int.getDpf(): Float = dpf

val Int.sp: Int
    get() {
        return (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()
    }

val Int.spf: Float
    get() {
        return this * Resources.getSystem().displayMetrics.scaledDensity
    }

@ColorInt
fun @receiver:ColorRes Int.asColor(context: Context?): Int {
    // A null context gives Color.BLACK.
    return context?.let {
        ContextCompat.getColor(context, this)
    } ?: Color.BLACK
}
