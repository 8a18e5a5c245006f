package com.brimelia.grossesse.extensions

import kotlin.math.pow
import kotlin.math.roundToInt

fun Float.toString(decimalCount: Int): String {
    val integerPart = this.toInt()
    // Decimal digits are not zero-padded: 3.05f with decimalCount 2 gives "3.5".
    val decimalPart = ((this - integerPart) * 10f.pow(decimalCount)).roundToInt()
    return "$integerPart.$decimalPart"
}
