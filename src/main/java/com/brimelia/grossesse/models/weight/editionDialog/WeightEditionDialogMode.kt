/*
 * Two dialog modes; the declaration order fixes their ordinals, Edition before Add.
 */
package com.brimelia.grossesse.models.weight.editionDialog

enum class WeightEditionDialogMode {
    Edition, Add
}
