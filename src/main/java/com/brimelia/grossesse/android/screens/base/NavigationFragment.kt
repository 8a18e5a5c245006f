/*
 * Base fragment that reapplies the subclass's status bar and navigation bar styles to the host
 * activity's window on every resume, and closes the keyboard on pause. Subclasses supply the root
 * view and both modes. The window belongs to the activity, so applying the styles on resume means
 * the fragment currently in front sets the bar appearance.
 */
package com.brimelia.grossesse.android.screens.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.closeKeyboard

/**
 * Fragment navigation aware. Everything set using [getStatusBarMode]/[getNavigationBarMode] are updated at [onResume]
 */
abstract class NavigationFragment : Fragment() {

    /** Triggered at [onCreateView] */
    abstract fun buildNavigationView(): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view gets an id derived from the fragment class, so it keeps the same id
        // whenever this fragment type rebuilds it; Android saves and restores view state only for
        // views that have ids.
        return buildNavigationView().apply { id = this@NavigationFragment.javaClass.hashCode() }
    }

    override fun onPause() {
        super.onPause()

        // The context is null once the fragment is detached, in which case no keyboard handling
        // happens.
        context?.closeKeyboard(view)
    }

    override fun onResume() {
        super.onResume()
        this.updateStatusBarMode()
        this.updateNavigationBar()
    }

    protected abstract fun getStatusBarMode(): StatusBarMode

    /** Install the provided [getStatusBarMode] on current fragment */
    fun updateStatusBarMode() {
        val window = requireActivity().window
        val decorView = window.decorView

        // LIGHT turns on the light status bar appearance, which gives dark icons; DARK turns it
        // off.
        WindowCompat.getInsetsController(window, decorView)?.isAppearanceLightStatusBars = when (getStatusBarMode()) {
            StatusBarMode.DARK -> false
            StatusBarMode.LIGHT -> true
        }
    }

    protected abstract fun getNavigationBarMode(): NavigationBarMode

    private fun updateNavigationBar() {
        val window = requireActivity().window
        val decorView = window.decorView
        val color = getNavigationBarMode()

        // A solid colour gets the light navigation bar appearance (dark icons), while transparent
        // keeps light icons.
        WindowCompat.getInsetsController(window, decorView)?.isAppearanceLightNavigationBars = when (color) {
            is NavigationBarMode.Color -> true
            NavigationBarMode.Transparent -> false
        }
        window.navigationBarColor = color.color.asColor(context)
    }
}
