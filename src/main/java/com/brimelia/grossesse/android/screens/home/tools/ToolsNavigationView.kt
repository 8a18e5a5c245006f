/*
 * Inflates the tools menu into itself and clips four cards to their background shapes. A click on
 * the weight card is forwarded through the onInteraction callback. Incoming events are turned into
 * navigation; NavigateToWeight is the only case handled, and it moves to the weight screen.
 */
package com.brimelia.grossesse.android.screens.home.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationToolsBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.screens.home.tools.ToolsEvent
import com.brimelia.grossesse.screens.home.tools.ToolsInteraction

class ToolsNavigationView(context: Context) : ConstraintLayout(context) {

    /**
     * The owner must assign this before the weight card is clicked, otherwise accessing the
     * lateinit throws.
     */
    lateinit var onInteraction: (ToolsInteraction) -> Unit
    private val binding = NavigationToolsBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(R.color.backgroundGrey.asColor(context))

        with(binding) {
            // A BACKGROUND outline combined with clipToOutline makes each card's content clip to
            // its background's shape.
            weightLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
            weightLayout.clipToOutline = true

            essentialLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
            essentialLayout.clipToOutline = true

            sportLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
            sportLayout.clipToOutline = true

            contractionLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
            contractionLayout.clipToOutline = true

            weightLayout.setOnClickListener {
                onInteraction(ToolsInteraction.OnWeightSelected)
            }
        }
    }

    fun onEvent(event: ToolsEvent) {
        when (event) {
            // findNavController looks up the view hierarchy, so this works only while the view is
            // attached beneath a navigation host.
            ToolsEvent.NavigateToWeight -> findNavController().navigate(ToolsFragmentDirections.goToWeight())
        }
    }
}
