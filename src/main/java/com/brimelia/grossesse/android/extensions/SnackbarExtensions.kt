/*
 * Shows long-duration snackbars anchored on a view, styled by SnackbarState. Each entry point
 * builds the snackbar, sets text and background colours, optionally adds a tinted start icon to
 * the message text, and only then calls show. The text colour and icon tint come from the same
 * state-to-colour mapping written twice, so a change to one must be matched in the other.
 */
package com.brimelia.grossesse.android.extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.brimelia.grossesse.android.R

fun View.showSnackbar(text: CharSequence, state: SnackbarState = SnackbarState.Classic) {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    applyBackgroundColor(snackbar, state).show()
}

fun View.showSnackbar(@StringRes resId: Int, state: SnackbarState = SnackbarState.Classic) {
    val snackbar = Snackbar.make(this, resId, Snackbar.LENGTH_LONG)
    applyBackgroundColor(snackbar, state).show()
}

fun View.showSnackbarWithDrawable(text: CharSequence, @DrawableRes drawable: Int, state: SnackbarState = SnackbarState.Classic) {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    applyDrawable(applyBackgroundColor(snackbar, state), state, drawable).show()
}

fun View.showSnackbarWithDrawable(@StringRes resId: Int, @DrawableRes drawable: Int, state: SnackbarState = SnackbarState.Classic) {
    val snackbar = Snackbar.make(this, resId, Snackbar.LENGTH_LONG)
    applyDrawable(applyBackgroundColor(snackbar, state), state, drawable).show()
}

private fun applyBackgroundColor(snackbar: Snackbar, state: SnackbarState): Snackbar {
    val text = when (state) {
        SnackbarState.Classic -> R.color.orange
        SnackbarState.Success -> R.color.green
        SnackbarState.Error -> R.color.red
    }.asColor(snackbar.context)
    snackbar.setTextColor(text)

    val background = when (state) {
        SnackbarState.Classic -> R.color.snackClassic
        SnackbarState.Success -> R.color.snackSuccess
        SnackbarState.Error -> R.color.snackError
    }.asColor(snackbar.context)
    snackbar.view.setBackgroundColor(background)
    return snackbar
}

private fun applyDrawable(snackbar: Snackbar, state: SnackbarState, drawable: Int): Snackbar {
    // Kept as a colour resource id, not a resolved colour: tintDrawableStart receives the id.
    val text = when (state) {
        SnackbarState.Classic -> R.color.orange
        SnackbarState.Success -> R.color.green
        SnackbarState.Error -> R.color.red
    }
    // Looks up the message TextView inside the snackbar's view by R.id.snackbar_text; the icon
    // goes on its start side.
    val view = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
    // Zeros leave the other sides without a drawable, replacing any set there before.
    view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    view.compoundDrawablePadding =
        snackbar.context.resources.getDimensionPixelSize(R.dimen.snackbar_icon_padding)

    view.tintDrawableStart(text)

    return snackbar
}
