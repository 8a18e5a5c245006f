/*
 * Immutable state for a dialog that adds or edits one week's weight, combining the week picker
 * options, the typed text with its validation outcome, and a flag that gates confirmation; as a
 * data class, it is changed through copy.
 */
package com.brimelia.grossesse.models.weight.editionDialog

data class WeightEditionDialog(val mode: WeightEditionDialogMode,
                               val week: Int,
                               val weekList: List<WeightEditionDialogWeek>,
                               val weightLabel: String,
                               val weightState: WeightEditionDialogWeightState,
                               val isConfirmEnabled: Boolean)
