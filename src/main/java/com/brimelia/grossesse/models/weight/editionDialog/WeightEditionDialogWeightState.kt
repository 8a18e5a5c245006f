/*
 * Five outcomes for the typed weight, from empty or valid to out of range or invalid.
 */
package com.brimelia.grossesse.models.weight.editionDialog

enum class WeightEditionDialogWeightState {
    Empty, Valid, TooHigh, TooLow, Invalid
}
