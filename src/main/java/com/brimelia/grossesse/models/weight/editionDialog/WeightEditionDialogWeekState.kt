/*
 * Three states that an entry in the dialog's week picker can take.
 */
package com.brimelia.grossesse.models.weight.editionDialog

enum class WeightEditionDialogWeekState {
    Available, Disabled, Selected
}
