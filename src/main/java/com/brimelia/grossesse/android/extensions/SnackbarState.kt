/*
 * Selects which colours the snackbar helpers apply to text, icon and background.
 */
package com.brimelia.grossesse.android.extensions

enum class SnackbarState {
    Classic, Success, Error
}
