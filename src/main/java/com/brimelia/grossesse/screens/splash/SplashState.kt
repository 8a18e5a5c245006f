/*
 * Holds splash screen state: a single lock flag that starts false.
 */
package com.brimelia.grossesse.screens.splash

data class SplashState(
    val lock : Boolean
) {
    companion object {
        fun initialValue() = SplashState(
            lock = false
        )
    }
}
