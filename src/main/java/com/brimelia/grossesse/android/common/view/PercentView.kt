/*
 * Shows a fraction as the width of its percent child. It copies the current constraints, changes
 * only that child's percent width and applies the result back to this layout.
 */
package com.brimelia.grossesse.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.brimelia.grossesse.android.databinding.ViewPercentBinding

class PercentView : ConstraintLayout {

    private val binding = ViewPercentBinding.inflate(LayoutInflater.from(context), this@PercentView)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun setPercent(percent: Float) {
        ConstraintSet().apply {
            // Cloning first keeps every other existing constraint when the set is applied.
            clone(this@PercentView)
            // Out-of-range values are clamped: 1.4 becomes 1.0 and -0.2 becomes 0.0.
            constrainPercentWidth(binding.percent.id, percent.coerceIn(0f, 1f))
            applyTo(this@PercentView)
        }
    }
}
