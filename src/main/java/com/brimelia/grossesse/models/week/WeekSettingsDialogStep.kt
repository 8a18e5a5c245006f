/*
 * Two-value enum naming the settings dialog's picture and computation steps.
 */
package com.brimelia.grossesse.models.week

enum class WeekSettingsDialogStep {
    Picture, Computation
}
