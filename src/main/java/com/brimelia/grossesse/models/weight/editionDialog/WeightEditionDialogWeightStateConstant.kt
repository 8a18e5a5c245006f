/*
 * Compile-time Float constants, 25 and 300, named as the lower and upper weight bounds.
 */
package com.brimelia.grossesse.models.weight.editionDialog

object WeightEditionDialogWeightStateConstant {
    const val weightMax = 300f
    const val weightMin = 25f
}
