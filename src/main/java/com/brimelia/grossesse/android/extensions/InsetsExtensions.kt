/*
 * Pads views so their content clears the system bars or the keyboard, by installing a
 * window-insets listener that rewrites padding on every insets dispatch; the two system-bar
 * helpers then request a dispatch, at once if attached or on first attach. A view holds one such
 * listener, so calling two helpers on one view leaves only the last in effect. Each listener
 * returns the insets unchanged.
 */
package com.brimelia.grossesse.android.extensions

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

fun View.addStatusBarInset() {
    // Captured once so repeated dispatches add the inset to the original top padding instead of
    // stacking on the previous result.
    val paddingTop = this.paddingTop
    this.setOnApplyWindowInsetsListener { _, insets ->
        val statusBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
            .getInsets(WindowInsetsCompat.Type.systemBars())
            .top
        this.setPadding(
            paddingLeft,
            paddingTop + statusBarsInsets,
            paddingRight,
            paddingBottom
        )
        insets
    }
    requestApplyInsetsWhenAttached()
}

fun View.addNavigationBarInset() {
    // Same capture as the top padding above; left, top and right are read live and keep whatever
    // they hold then.
    val paddingBottom = this.paddingBottom
    this.setOnApplyWindowInsetsListener { _, insets ->
        val navBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
            .getInsets(WindowInsetsCompat.Type.systemBars())
            .bottom
        this.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom + navBarInsets
        )
        insets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * * Workaround for this view not being attached to the window
 * */
private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so the request runs only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {
                //ignore
            }
        })
    }
}

fun ViewGroup.resizeContentOnKeyboardShown() {
    setOnApplyWindowInsetsListener { _, windowInsets ->
        val bottomPadding = windowInsets.systemWindowInsetBottom
        // Bottom padding is the bottom inset minus the view's own bottom margin, never below 0;
        // without margin params the margin counts as 0. Example: inset 800, margin 56 gives 744;
        // inset 40 gives 0. Other sides are set to 0.
        val offset = if (bottomPadding > ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) {
            bottomPadding - ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        } else {
            0
        }
        this.setPadding(0, 0, 0, offset)
        windowInsets
    }
}

fun ViewGroup.resizeHomeChildFragmentOnKeyboardShown() {
    setOnApplyWindowInsetsListener { _, windowInsets ->

        val bottomPadding =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On R and later only the keyboard part counts; earlier, the whole system window
                // inset, bars included.
                windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                windowInsets.systemWindowInsetBottom
            }

        val offset =
            if (bottomPadding > (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) {
                bottomPadding - ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            } else {
                0
            }

        this.setPadding(0, 0, 0, offset)
        windowInsets
    }
}
