/*
 * Holds one weight reading, stored as a Float, for one week number.
 */
package com.brimelia.grossesse.models.weight

data class Weight(val week: Int, val weight: Float)
