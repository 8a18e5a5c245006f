/*
 * Curve styles for drawing through points; fromInt maps an ordinal, unknown ones to Line.
 */
package com.brimelia.grossesse.android.extensions

enum class PathType {
    Line, Quad, Cubic;

    companion object {
        fun fromInt(ordinal: Int): PathType {
            return values().find { it.ordinal == ordinal } ?: Line
        }
    }
}
