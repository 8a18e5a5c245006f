/*
 * Exposes a note limit of 500 as a compile-time constant, readable without creating an instance.
 */
package com.brimelia.grossesse.models.event

object EventNoteStateConstant {
    const val noteLimit = 500
}
