/*
 * Builds a paged weight graph from the recorded weights. One set of y-axis limits, taken from the
 * lightest and heaviest entries, is shared by every page. Each page covers a fixed block of weeks
 * with its own x-axis and plotted items. The scale mode picks the block size, the current week
 * sets the page count, and each page's limits feed both the x-axis and the item computation. The
 * y-axis labels are built once, after the pages, from the same limits.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.extensions.NativeLocale
import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.models.weight.WeightScaleMode
import com.brimelia.grossesse.models.weight.graph.WeightGraph
import com.brimelia.grossesse.models.weight.graph.WeightGraphConstant
import com.brimelia.grossesse.models.weight.graph.WeightGraphPage
import kotlinx.datetime.LocalDate

/**
 * Every sub-use case has a default instance, so callers can build it with no arguments while tests
 * can pass their own.
 */
class ComputeWeightGraphUseCase(
    private val computeWeightGraphItemsUseCase: ComputeWeightGraphItemsUseCase = ComputeWeightGraphItemsUseCase(),
    private val computeWeightGraphPageCountUseCase: ComputeWeightGraphPageCountUseCase = ComputeWeightGraphPageCountUseCase(),
    private val computeWeightGraphXAxisUseCase: ComputeWeightGraphXAxisUseCase = ComputeWeightGraphXAxisUseCase(),
    private val computeWeightGraphXAxisLimitsUseCase: ComputeWeightGraphXAxisLimitsUseCase = ComputeWeightGraphXAxisLimitsUseCase(),
    private val computeWeightGraphYAxisUseCase: ComputeWeightGraphYAxisUseCase = ComputeWeightGraphYAxisUseCase(),
    private val computeWeightGraphYAxisLimitsUseCase: ComputeWeightGraphYAxisLimitsUseCase = ComputeWeightGraphYAxisLimitsUseCase()
) {
    companion object {
        private const val WEEKLY_BY_PAGE = 4
        private const val QUARTERLY_BY_PAGE = 12
    }

    operator fun invoke(
        pregnancyStart: LocalDate,
        weights: List<Weight>,
        currentWeek: Int,
        scaleMode: WeightScaleMode,
        locale: NativeLocale = getCurrentLocale()
    ): WeightGraph {
        // minOf and maxOf throw on an empty list, so with no weights the default limits are used
        // instead.
        val yAxisLimits = if (weights.isEmpty()) {
            WeightGraphConstant.defaultYAxisLimits()
        } else {
            computeWeightGraphYAxisLimitsUseCase(
                minimalWeight = weights.minOf { weight -> weight.weight },
                maximalWeight = weights.maxOf { weight -> weight.weight },
                weightBelowMinimal = WeightGraphConstant.weightBelowMinimal,
                weightAboveMaximal = WeightGraphConstant.weightAboveMaximal,
                weightStep = WeightGraphConstant.weightStep
            )
        }

        // Weekly pages span 4 weeks and quarterly pages span 12. In Weekly mode, page 3 covers
        // weeks 9 to 12.
        val weeksByPage = when (scaleMode) {
            WeightScaleMode.Weekly -> WEEKLY_BY_PAGE
            WeightScaleMode.Quarterly -> QUARTERLY_BY_PAGE
        }

        val pageCount = computeWeightGraphPageCountUseCase(
            currentWeek = currentWeek,
            weeksByPage = weeksByPage
        )

        // Pages are numbered from 1 because the x-axis limits formula expects it, so page 1 starts
        // at week 1.
        val pages = (1..pageCount).map { page ->
            val xAxisLimits = computeWeightGraphXAxisLimitsUseCase(
                page = page,
                weeksByPage = weeksByPage
            )

            val xAxis = computeWeightGraphXAxisUseCase(
                pregnancyStart = pregnancyStart,
                limits = xAxisLimits,
                currentWeek = currentWeek,
                locale = locale
            )

            // Every page receives the full weight list together with that page's x limits and the
            // shared y limits.
            val result = computeWeightGraphItemsUseCase(
                weights = weights,
                xAxisLimits = xAxisLimits,
                yAxisLimits = yAxisLimits,
                scaleMode = scaleMode,
                currentWeek = currentWeek
            )

            WeightGraphPage(
                xAxis = xAxis,
                items = result.items,
                area = result.area
            )
        }

        // The same step as for the limits, so the labels land on the limit multiples.
        val yAxis = computeWeightGraphYAxisUseCase(yAxisLimits, WeightGraphConstant.weightStep)

        return WeightGraph(pages = pages, yAxis = yAxis)
    }
}
