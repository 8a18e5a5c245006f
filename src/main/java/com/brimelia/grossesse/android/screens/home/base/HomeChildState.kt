/*
 * Layout modes a home child screen can request from the home container.
 */
package com.brimelia.grossesse.android.screens.home.base

enum class HomeChildState {
    CLASSIC,
    FULL
}
