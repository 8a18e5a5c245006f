/*
 * Events the tools controller emits; weight navigation is the only one.
 */
package com.brimelia.grossesse.screens.home.tools

sealed class ToolsEvent {
    object NavigateToWeight : ToolsEvent()
}
