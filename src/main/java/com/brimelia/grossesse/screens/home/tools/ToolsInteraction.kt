/*
 * User actions passed to ToolsController.onInteraction, which handles the single weight case.
 */
package com.brimelia.grossesse.screens.home.tools

sealed class ToolsInteraction {
    object OnWeightSelected : ToolsInteraction()
}
