/*
 * Span that sets a given Typeface on the paint, so spanned text is measured and drawn in that
 * font.
 */
package com.brimelia.grossesse.android.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    private val typeface: Typeface,
): MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeface)
    }

    /**
     * Measuring with the same typeface keeps layout widths in step with what drawing produces.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface): Unit {
            paint.typeface = tf
        }
    }
}
