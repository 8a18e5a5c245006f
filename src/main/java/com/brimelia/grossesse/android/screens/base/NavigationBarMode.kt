/*
 * Closed set of navigation bar styles, each giving the colour resource that NavigationFragment
 * applies to the window. Because the class is sealed, the fragment's when expression covers both
 * cases with no else branch.
 */
package com.brimelia.grossesse.android.screens.base

import android.os.Build

import androidx.annotation.ColorRes

import com.brimelia.grossesse.android.R

sealed class NavigationBarMode {
    object Transparent : NavigationBarMode() {
        override val color: Int
            get() = R.color.transparent
    }

    /** On android < 8.0, [black] color will be used */
    data class Color(@ColorRes val colorRes: Int) : NavigationBarMode() {
        override val color: Int
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    colorRes
                else
                    R.color.black
    }

    @get:ColorRes
    abstract val color: Int
}
