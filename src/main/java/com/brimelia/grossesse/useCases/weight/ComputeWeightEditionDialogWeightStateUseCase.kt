/*
 * Classifies the dialog's weight text as empty, unparseable, below the minimum, above the maximum,
 * or valid.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeightState
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeightStateConstant

class ComputeWeightEditionDialogWeightStateUseCase {
  operator fun invoke(input: String): WeightEditionDialogWeightState {
    val weight = input.toFloatOrNull()
    return when {
      // Empty must be tested before the null parse result, because "" also fails toFloatOrNull and
      // would otherwise read as Invalid. A value exactly equal to weightMin or weightMax is Valid.
      input.isEmpty() -> WeightEditionDialogWeightState.Empty
      weight == null -> WeightEditionDialogWeightState.Invalid
      weight < WeightEditionDialogWeightStateConstant.weightMin -> WeightEditionDialogWeightState.TooLow
      weight > WeightEditionDialogWeightStateConstant.weightMax -> WeightEditionDialogWeightState.TooHigh
      else -> WeightEditionDialogWeightState.Valid
    }
  }
}
