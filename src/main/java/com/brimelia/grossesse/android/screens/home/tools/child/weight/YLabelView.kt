package com.brimelia.grossesse.android.screens.home.tools.child.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.dpf
import com.brimelia.grossesse.android.extensions.spf
import com.brimelia.grossesse.models.weight.graph.WeightGraphYAxisItem

/**
 * Draws the weight labels of the graph's y axis, one per horizontal grid line. It sits beside the
 * graph pager with the same height, so it places each label as WeightGraphView places its line:
 * below the month and week label rows, with y = 1 at the bottom of the plot.
 */
class YLabelView : View {

    private val labelPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = R.color.black20.asColor(context)
        textSize = 12.spf
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        letterSpacing = -0.03f
        textAlign = Paint.Align.CENTER
    }

    // The graph's month and week label paints, whose heights set where the graph's plot starts
    private val monthLabelPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14.spf
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        letterSpacing = -0.03f
    }
    private val weekLabelPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.spf
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        letterSpacing = -0.03f
    }

    private val bottomMargin: Float = 22.dpf

    private var items: List<WeightGraphYAxisItem> = emptyList()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setData(items: List<WeightGraphYAxisItem>) {
        this.items = items
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Same margins as WeightGraphView: month row + 20 dp, week row + 10 dp on top, 22 dp below.
        val graphMargin = labelHeight(monthLabelPaint) + 20.dpf + labelHeight(weekLabelPaint) + 10.dpf
        val graphHeight = height - graphMargin - bottomMargin
        // Moves the baseline so the text is centred vertically on its grid line.
        val centerOffset = (labelPaint.ascent() + labelPaint.descent()) / 2
        items.forEach { item ->
            canvas.drawText(
                item.number.toString(),
                width / 2f,
                graphMargin + (item.y * graphHeight) - centerOffset,
                labelPaint
            )
        }
    }

    private fun labelHeight(paint: TextPaint): Float =
        StaticLayout.Builder.obtain("0", 0, 1, paint, paint.measureText("0").toInt())
            .build()
            .height
            .toFloat()
}
