/*
 * Draws one page of a weight chart: month and week label rows with dashed boundary lines,
 * horizontal grid lines, a patterned area split into past and future parts, and a labelled marker
 * for each weight item. setData stores the page and the y-axis items, and computeDrawingsValue
 * turns their fractional coordinates into pixel positions, paths and StaticLayouts held in fields.
 * onSizeChanged repeats that work, because every coordinate is scaled by the current width or
 * height, and onDraw only reads the cached values. The vertical layout is stacked: month labels at
 * y 0, week labels at weekLabelMargin, and the plot from graphMargin down to height minus
 * bottomMargin. Label layouts must therefore be built before anything that uses graphMargin.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.graph

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.extensions.PathType
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.dpf
import com.brimelia.grossesse.android.extensions.format
import com.brimelia.grossesse.android.extensions.setPoints
import com.brimelia.grossesse.android.extensions.spf
import com.brimelia.grossesse.models.weight.graph.WeightGraphAreaItem
import com.brimelia.grossesse.models.weight.graph.WeightGraphPage
import com.brimelia.grossesse.models.weight.graph.WeightGraphYAxisItem

class WeightGraphView : View {

    /**
     * Fills the past part of the area and gets its pattern shader in the init block below.
     */
    private val areaPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * Fills the future part with the same shader, and alpha 59 of 255 makes that band a fainter
     * copy of the pattern.
     */
    private val areaLimitPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        alpha = 59
    }

    // Both area paints are filled with the same repeated pattern
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this block
        // must stay below both area paints it writes to.
        BitmapFactory.decodeResource(context.resources, R.drawable.pattern_graph)
            .run {
                BitmapShader(this, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }.also {
                areaPaint.shader = it
                areaLimitPaint.shader = it
            }
    }

    /**
     * Drawn as a rectangle behind every month and week label, over the grid lines drawn earlier.
     */
    private val labelBgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = R.color.white.asColor(context)
    }

    /**
     * areaPath holds the past area and areaEndPath the future one; both are reset and rebuilt in
     * computeArea.
     */
    private var areaPath: Path = Path()
    private var areaEndPath: Path = Path()

    /**
     * Reused for every grid line and the axis and reset before each one, so onDraw creates no Path
     * objects.
     */
    private val gridPath: Path = Path()

    private val labelsWeekPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = R.color.black20.asColor(context)
        textSize = 12.spf
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        letterSpacing = -0.03f
    }
    /**
     * Used for the week flagged isCurrent, with the same size and font as the other week labels
     * but the highlight color.
     */
    private val labelCurrentWeekPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = R.color.dodgerBlue.asColor(context)
        textSize = 12.spf
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        letterSpacing = -0.03f
        bgColor = R.color.white.asColor(context)
    }
    private val labelsMonthPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = R.color.dodgerBlue.asColor(context)
        textSize = 14.spf
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        letterSpacing = -0.03f
    }
    private val labelCurrentItemPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = R.color.dodgerBlue.asColor(context)
        textSize = 14.spf
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        letterSpacing = -0.03f
    }
    private val labelsItemPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = R.color.graphItemOther.asColor(context)
        textSize = 14.spf
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        letterSpacing = -0.03f
    }
    /**
     * Week boundaries are thin dashed strokes with a 4dp dash and a 4dp gap.
     */
    private val weekGridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 1.dpf
        color = R.color.graphVerticalGrid.asColor(context)
        pathEffect = DashPathEffect(floatArrayOf(4.dpf, 4.dpf), 8.dpf)
    }
    /**
     * Month boundaries are thicker dashed strokes, drawn only in the month label row.
     */
    private val monthGridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 2.dpf
        color = R.color.graphVerticalMonthGrid.asColor(context)
        pathEffect = DashPathEffect(floatArrayOf(4.dpf, 4.dpf), 5.dpf)
    }
    private val horizontalGridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        color = R.color.graphHorizontalGrid.asColor(context)
        pathEffect = null
        strokeWidth = 1.dpf
    }
    private val axisPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        color = R.color.graphXAxis.asColor(context)
        pathEffect = null
        strokeWidth = 1.dpf
    }

    /**
     * Inner dot of the current item's marker. cursorFillPaint is the inner dot for every other
     * item, and cursorStrokePaint is the white outer disc behind both.
     */
    private val cursorCurrentFillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = R.color.dodgerBlue.asColor(context)
    }
    private val cursorFillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = R.color.graphItemOther.asColor(context)
    }
    private val cursorStrokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = R.color.white.asColor(context)
    }

    private val bottomMargin: Float = 22.dpf
    /**
     * Height of the plot band between graphMargin and bottomMargin, which scales item and area y
     * values from 0 to 1. It is derived on each read, so it follows both the view height and the
     * latest graphMargin.
     */
    private val graphHeight: Float
        get() = height - graphMargin - bottomMargin

    /**
     * Null until setData is called, and while it is null every compute step leaves its lists and
     * paths empty.
     */
    private var graphPage: WeightGraphPage? = null
    private var graphYAxis: List<WeightGraphYAxisItem> = emptyList()

    /**
     * The outer white disc is 3dp wider than the inner dot, which gives each marker a white ring.
     */
    private val cursorOuterRadius: Float = 7.dpf
    private val cursorInnerRadius: Float = 4.dpf

    private var isPageLast: Boolean = false
    /**
     * Top of the plot band: weekLabelMargin plus the first week label's height plus 10dp, set in
     * computeGraphLabelMargin.
     */
    private var graphMargin: Float = 0f

    /**
     * Each position list is index-aligned with the StaticLayout list below it, and drawLabels
     * reads them as pairs.
     */
    private val labelsMonthPositionX: MutableList<PointF> = mutableListOf()
    private val labelsMonthStaticLayoutX: MutableList<StaticLayout> = mutableListOf()

    /**
     * Y offset of the week label row: the first month label's height plus 20dp.
     */
    private var weekLabelMargin: Float = 0f
    private val labelsWeekPositionX: MutableList<PointF> = mutableListOf()
    private val labelsWeekStaticLayoutX: MutableList<StaticLayout> = mutableListOf()

    /**
     * These hold only items that are not current, in page order, so index i in both lists is the
     * same item; the current item is kept in the two nullable fields.
     */
    private val itemsPosition: MutableList<PointF> = mutableListOf()
    private val itemsStaticLayout: MutableList<StaticLayout> = mutableListOf()
    private var currentItemPosition: PointF? = null
    private var currentItemStaticLayout: StaticLayout? = null

    /**
     * Cached pixel coordinates: y values for the horizontal lines, and x values for the week and
     * month boundaries.
     */
    private val horizontalGridLines: MutableList<Float> = mutableListOf()
    private val weekGridLines: MutableList<Float> = mutableListOf()
    private val monthGridLines: MutableList<Float> = mutableListOf()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Draw order sets the stacking: grid first, then labels on white backgrounds, then the area,
     * and item markers last so they sit on top.
     */
    override fun onDraw(canvas: Canvas) {
        canvas?.let { c ->
            drawGrid(c)
            drawLabels(c)
            drawArea(c)
            drawItem(c)
        }
    }

    /**
     * All cached coordinates are fractions multiplied by width or height, so they are rebuilt
     * whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        computeDrawingsValue()
    }

    /**
     * Can be called before layout; computeDrawingsValue then does nothing, and the values are
     * built on the first onSizeChanged.
     */
    fun setData(graphPage: WeightGraphPage, yAxis: List<WeightGraphYAxisItem>) {
        this.graphPage = graphPage
        graphYAxis = yAxis

        computeDrawingsValue()
        invalidate()
    }

    private fun computeDrawingsValue() {
        // With a zero size every pixel position would collapse, so the work waits until the view
        // is measured.
        if (width > 0 && height > 0) {
            // Label layouts come first because graphMargin is derived from their heights, and the
            // grid lines, item positions and area paths all use graphMargin.
            computeLabelsStaticLayout()
            computeLabelsPosition()

            computeGridLines()

            computeItemsStaticLayout()
            computeItemsPosition()

            computeArea()
        }
    }

    /**
     * Order matters here: weekLabelMargin needs the month layouts, and graphMargin needs
     * weekLabelMargin and the week layouts.
     */
    private fun computeLabelsStaticLayout() {
        computeLabelsMonthStaticLayout()
        computeWeekLabelMargin()
        computeLabelsWeekStaticLayout()
        computeGraphLabelMargin()
    }

    private fun computeLabelsPosition() {
        computeLabelsMonthPosition()
        computeLabelsWeekPosition()
    }

    private fun computeLabelsMonthStaticLayout() {
        labelsMonthStaticLayoutX.clear()
        graphPage?.xAxis?.months?.let { months ->
            months.forEach { monthItem ->
                val text = monthItem.label
                val textLen = text.length
                // The width is the measured text width, so each label is laid out on a single line
                // sized to its text.
                val builder = StaticLayout.Builder.obtain(
                    text,
                    0,
                    textLen,
                    labelsMonthPaint,
                    labelsMonthPaint.measureText(text).toInt()
                )
                labelsMonthStaticLayoutX.add(builder.build())
            }
        }
    }

    private fun computeLabelsMonthPosition() {
        labelsMonthPositionX.clear()
        graphPage?.xAxis?.months?.let { months ->
            var index = 0
            val listSize = labelsMonthStaticLayoutX.size
            // Runs once per layout, and months has the same count because the layouts were built
            // from it.
            if (listSize > 0) {
                do {
                    val monthItem = months[index]
                    val layout = labelsMonthStaticLayoutX[index]
                    index++

                    val textMiddle = (monthItem.start + monthItem.end)
                    // Start plus end, times width, minus the label width, halved, gives the left
                    // edge that centers the label between start and end. Example: start 0.2, end
                    // 0.4, width 1000 and a label 60 wide give (600 - 60) / 2 = 270, so the label
                    // spans 270 to 330 around 300.
                    val textPos =
                        (((textMiddle * width) - layout.width) / 2)

                    labelsMonthPositionX.add(
                        PointF(
                            textPos, 0f
                        )
                    )
                } while (index < listSize)
            }
        }
    }

    private fun computeWeekLabelMargin() {
        // With no month labels the height counts as 0, so week labels start 20dp from the top.
        val weekLabelHeight = labelsMonthStaticLayoutX.firstOrNull()?.height?.toFloat() ?: 0f
        weekLabelMargin = weekLabelHeight + 20.dpf
    }

    private fun computeLabelsWeekStaticLayout() {
        labelsWeekStaticLayoutX.clear()
        graphPage?.xAxis?.weeks?.let { weeks ->
            weeks.forEach { weekItem ->
                val weekNumber = weekItem.number

                val text = R.string.weight_week_number.format(context, weekNumber)
                val textLen = text.length

                // The current week uses the highlight paint, and the chosen paint also measures
                // the label width.
                val paint = when (weekItem.isCurrent) {
                    true -> {
                        isPageLast = true
                        labelCurrentWeekPaint
                    }
                    false -> labelsWeekPaint
                }
                val builder = StaticLayout.Builder.obtain(
                    text,
                    0,
                    textLen,
                    paint,
                    paint.measureText(text).toInt()
                )
                labelsWeekStaticLayoutX.add(builder.build())
            }
        }
    }

    private fun computeLabelsWeekPosition() {
        labelsWeekPositionX.clear()
        graphPage?.xAxis?.weeks?.let { weeks ->
            var index = 0
            val listSize = labelsWeekStaticLayoutX.size
            if (listSize > 0) {
                do {
                    val weekItem = weeks[index]
                    val layout = labelsWeekStaticLayoutX[index]
                    index++

                    val textMiddle = (weekItem.start + weekItem.end)
                    // Uses the same centering formula as the month labels, with y set to
                    // weekLabelMargin so the row sits below the month labels.
                    val textPos =
                        (((textMiddle * width) - layout.width) / 2)

                    labelsWeekPositionX.add(
                        PointF(
                            textPos, weekLabelMargin
                        )
                    )
                } while (index < listSize)
            }
        }
    }

    private fun computeItemsStaticLayout() {
        itemsStaticLayout.clear()
        currentItemStaticLayout = null
        graphPage?.items?.let { items ->
            items.forEach { itemPage ->
                val itemWeight = itemPage.label

                // If several items are flagged current, each one overwrites the previous, so only
                // the last is kept and drawn.
                when (itemPage.isCurrent) {
                    true -> {
                        currentItemStaticLayout = StaticLayout.Builder.obtain(
                            itemWeight,
                            0,
                            itemWeight.length,
                            labelCurrentItemPaint,
                            labelCurrentItemPaint.measureText(itemWeight).toInt()
                        ).build()
                    }
                    false -> {
                        val builder = StaticLayout.Builder.obtain(
                            itemWeight,
                            0,
                            itemWeight.length,
                            labelsItemPaint,
                            labelsItemPaint.measureText(itemWeight).toInt()
                        )
                        itemsStaticLayout.add(builder.build())
                    }
                }
            }
        }
    }

    private fun computeItemsPosition() {
        itemsPosition.clear()
        currentItemPosition = null
        graphPage?.items?.let { items ->
            items.forEach { itemPage ->
                val position = PointF(
                    itemPage.x * width,
                    (itemPage.y * graphHeight) + graphMargin
                )
                when (itemPage.isCurrent) {
                    true -> currentItemPosition = position
                    false -> itemsPosition.add(position)
                }
            }
        }
    }

    private fun computeArea() {
        areaPath.reset()
        areaEndPath.reset()
        graphPage?.area?.let { area ->
            computeAreaPath(area.past, areaPath)
            computeAreaPath(area.future, areaEndPath)
        }
    }

    private fun computeAreaPath(list: List<WeightGraphAreaItem>, path: Path) {
        // An empty list leaves the path as it was reset, so nothing is drawn for that part.
        if (list.isEmpty()) return
        val points = list.map { item ->
            PointF(
                item.x * width,
                (item.y * graphHeight) + graphMargin
            )
        }
        // The two lineTo calls below drop from the last point to the band's bottom (y fraction 1)
        // and run back under the first point. The fill style then closes the shape to the starting
        // point.
        path.setPoints(PathType.Line, points)

        val xStart = list.first().x
        val xEnd = list.last().x

        val linePosEnd = PointF(xEnd * width, (1f * graphHeight) + graphMargin)
        path.lineTo(linePosEnd.x, linePosEnd.y)
        val linePosStart = PointF(xStart * width, (1f * graphHeight) + graphMargin)
        path.lineTo(linePosStart.x, linePosStart.y)
    }

    private fun computeGraphLabelMargin() {
        // With no week labels their height counts as 0.
        val weekLabelHeight = labelsWeekStaticLayoutX.firstOrNull()?.height?.toFloat() ?: 0f
        val weight = 10.dpf
        graphMargin = weekLabelMargin + weekLabelHeight + weight
    }

    private fun computeGridLines() {
        computeHorizontalGridLines()
        computeMonthGridLines()
        computeWeekGridLines()
    }

    /**
     * One line per y-axis item, scaled the same way as the items so the lines match the data.
     */
    private fun computeHorizontalGridLines() {
        horizontalGridLines.clear()
        graphYAxis.forEach { yAxisItem ->
            horizontalGridLines.add(graphMargin + (yAxisItem.y * graphHeight))
        }
    }

    private fun computeWeekGridLines() {
        weekGridLines.clear()
        graphPage?.xAxis?.let { xAxis ->
            xAxis.weeks.forEach { weekItem ->
                weekGridLines.add(weekItem.end * width)
            }
        }
    }

    /**
     * The first month's start plus every month's end gives n+1 boundaries for n months, so both
     * outer edges are drawn; weeks only add their ends.
     */
    private fun computeMonthGridLines() {
        monthGridLines.clear()
        graphPage?.xAxis?.let { xAxis ->
            xAxis.months.firstOrNull()?.let { firstItem ->
                monthGridLines.add(firstItem.start * width)
            }
            xAxis.months.forEach { monthItem ->
                monthGridLines.add(monthItem.end * width)
            }
        }
    }

    private fun drawLabels(canvas: Canvas) {
        // Month labels
        drawLabels(canvas, labelsMonthPositionX, labelsMonthStaticLayoutX)
        // Week labels
        drawLabels(canvas, labelsWeekPositionX, labelsWeekStaticLayoutX)
    }

    private fun drawLabels(
        canvas: Canvas,
        positions: List<PointF>,
        layouts: List<StaticLayout>
    ) {
        // positions needs at least as many entries as layouts, and both are built from the same
        // axis list.
        layouts.forEachIndexed { index, layout ->
            val position = positions[index]
            // The background fills the exact layout box before the text is drawn inside it.
            canvas.drawRect(
                position.x,
                position.y,
                position.x + layout.width,
                position.y + layout.height,
                labelBgPaint
            )

            // StaticLayout draws at the origin, so the canvas is shifted to the label's top-left
            // corner and restored afterwards.
            canvas.withTranslation(x = position.x, y = position.y) {
                layout.draw(this)
            }
        }
    }

    private fun drawGrid(canvas: Canvas) {
        drawHorizontalGrid(canvas)
        drawWeekGridLine(canvas)
        drawMonthGridLine(canvas)
        drawXAxis(canvas)
    }

    private fun drawHorizontalGrid(canvas: Canvas) {
        val end = width.toFloat()
        horizontalGridLines.forEach { yPos ->
            gridPath.reset()
            gridPath.moveTo(0f, yPos)
            gridPath.lineTo(end, yPos)
            canvas.drawPath(gridPath, horizontalGridPaint)
        }
    }

    /**
     * Week lines run from the week label row down to the bottom of the plot band.
     */
    private fun drawWeekGridLine(canvas: Canvas) {
        val start = weekLabelMargin
        val end = height - bottomMargin
        weekGridLines.forEach { xPos ->
            gridPath.reset()
            gridPath.moveTo(xPos, start)
            gridPath.lineTo(xPos, end)
            canvas.drawPath(gridPath, weekGridPaint)
        }
    }

    /**
     * Month lines cover only the month label row, from the top down to weekLabelMargin.
     */
    private fun drawMonthGridLine(canvas: Canvas) {
        val start = 0f
        val end = weekLabelMargin
        monthGridLines.forEach { xPos ->
            gridPath.reset()
            gridPath.moveTo(xPos, start)
            gridPath.lineTo(xPos, end)
            canvas.drawPath(gridPath, monthGridPaint)
        }
    }

    private fun drawXAxis(canvas: Canvas) {
        val end = width.toFloat()
        // Raised by one stroke width so the line sits just above the plot's top edge at
        // graphMargin.
        val y = graphMargin - axisPaint.strokeWidth
        gridPath.reset()
        gridPath.moveTo(0f, y)
        gridPath.lineTo(end, y)
        canvas.drawPath(gridPath, axisPaint)
    }

    /**
     * The past area is drawn first, then the fainter future area over it.
     */
    private fun drawArea(canvas: Canvas) {
        canvas.drawPath(areaPath, areaPaint)
        canvas.drawPath(areaEndPath, areaLimitPaint)
    }

    private fun drawItem(canvas: Canvas) {
        itemsStaticLayout.forEachIndexed { index, layout ->
            val position = itemsPosition[index]
            // The label is centered on the point's x and placed so its bottom edge is 5dp above
            // the point.
            val labelPos = PointF(
                position.x - (layout.width / 2),
                position.y - layout.height - 5.dpf
            )
            canvas.withTranslation(x = labelPos.x, y = labelPos.y) {
                layout.draw(this)
            }
            // The white outer disc is drawn first, then the smaller colored dot on top of it.
            canvas.drawCircle(
                position.x,
                position.y,
                cursorOuterRadius,
                cursorStrokePaint
            )
            canvas.drawCircle(
                position.x,
                position.y,
                cursorInnerRadius,
                cursorFillPaint
            )
        }

        // Drawn after the other items so the current marker stays on top, and only when both its
        // position and its layout were set by the compute steps.
        currentItemPosition?.let { currentItemPosition ->
            currentItemStaticLayout?.let { layout ->
                val labelPos = PointF(
                    currentItemPosition.x - (layout.width / 2),
                    currentItemPosition.y - layout.height - 5.dpf
                )
                canvas.withTranslation(x = labelPos.x, y = labelPos.y) {
                    layout.draw(this)
                }

                canvas.drawCircle(
                    currentItemPosition.x,
                    currentItemPosition.y,
                    cursorOuterRadius,
                    cursorStrokePaint
                )
                canvas.drawCircle(
                    currentItemPosition.x,
                    currentItemPosition.y,
                    cursorInnerRadius,
                    cursorCurrentFillPaint
                )
            }
        }
    }
}
