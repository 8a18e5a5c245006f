package com.brimelia.grossesse.extensions

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

fun Float.toString(decimalCount: Int): String {
    // Rounded as a whole, so a fraction that rounds up carries into the integer part.
    val scale = 10f.pow(decimalCount).toInt()
    val scaledValue = (abs(this) * scale).roundToInt()
    val integerPart = scaledValue / scale
    // Decimal digits are zero-padded: 3.05f with decimalCount 2 gives "3.05".
    val decimalPart = (scaledValue % scale).toString().padStart(decimalCount, '0')
    return (if (this < 0) "-" else "") + "$integerPart.$decimalPart"
}
