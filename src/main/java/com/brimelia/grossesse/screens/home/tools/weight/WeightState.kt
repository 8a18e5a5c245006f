/*
 * Holds the immutable state of the weight tool screen and builds its starting value. initialValue
 * picks the weekly scale mode and passes it to the graph builder. The graph builder runs the
 * x-axis, items and y-axis use cases on an empty weight list and wraps the result in one graph
 * page. The starting state pairs that graph with an empty add-mode edition dialog, starts
 * read-only, and has both dialogs hidden.
 */
package com.brimelia.grossesse.screens.home.tools.weight

import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.weight.WeightListItem
import com.brimelia.grossesse.models.weight.WeightScaleMode
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialog
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogMode
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeightState
import com.brimelia.grossesse.models.weight.graph.WeightGraph
import com.brimelia.grossesse.models.weight.graph.WeightGraphConstant
import com.brimelia.grossesse.models.weight.graph.WeightGraphPage
import com.brimelia.grossesse.useCases.weight.ComputeWeightGraphItemsUseCase
import com.brimelia.grossesse.useCases.weight.ComputeWeightGraphXAxisUseCase
import com.brimelia.grossesse.useCases.weight.ComputeWeightGraphYAxisUseCase
import kotlinx.datetime.LocalDate

/**
 * All properties are val, so each update produces a new instance through copy.
 */
data class WeightState(
    val graph: WeightGraph,
    val weightsList: List<WeightListItem>,
    val showEmptyWeights: Boolean,
    val scaleMode: WeightScaleMode,
    val isEditionDialogVisible: Boolean,
    val editionDialog: WeightEditionDialog,
    val isDueDateMissingDialogVisible: Boolean,
    val isReadOnly: Boolean
) {

    companion object {
        fun initialValue(): WeightState {
            // The same scale mode goes into the graph items and into the stored state, so the two
            // agree from the start.
            val scaleMode = WeightScaleMode.Weekly
            return WeightState(
                graph = initialGraphValue(scaleMode),
                weightsList = listOf(),
                showEmptyWeights = true,
                scaleMode = scaleMode,
                isEditionDialogVisible = false,
                editionDialog = initialEditionDialogValue(),
                isDueDateMissingDialogVisible = false,
                isReadOnly = true
            )
        }

        /**
         * Builds a single-page graph with no weights, using today as the pregnancy start for the x
         * axis.
         */
        private fun initialGraphValue(scaleMode: WeightScaleMode): WeightGraph {
            // The same week is also the current week of the items below, so changing it
            // changes both.
            val currentWeek = 1
            val xAxisLimits = WeightGraphConstant.defaultXAxisLimits()
            val yAxisLimits = WeightGraphConstant.defaultYAxisLimits()
            val xAxisSingle = ComputeWeightGraphXAxisUseCase().invoke(
                pregnancyStart = LocalDate.today(),
                limits = xAxisLimits,
                currentWeek = currentWeek
            )
            // Only the items and area of the use case result are kept, and they are combined with
            // the x axis computed above into the single page.
            val singlePage = ComputeWeightGraphItemsUseCase().invoke(
                weights = listOf(),
                xAxisLimits = xAxisLimits,
                yAxisLimits = yAxisLimits,
                scaleMode = scaleMode,
                currentWeek = currentWeek
            ).let { result ->
                WeightGraphPage(
                    xAxis = xAxisSingle,
                    items = result.items,
                    area = result.area
                )
            }
            // The y axis depends only on the default limits and the weight step, so one y axis is
            // stored for the whole graph rather than one per page.
            val yAxis = ComputeWeightGraphYAxisUseCase().invoke(
                yAxisLimits,
                WeightGraphConstant.weightStep
            )
            return WeightGraph(
                pages = listOf(singlePage),
                yAxis = yAxis
            )
        }

        /**
         * Opens in add mode at week 1 with no week choices, an empty label and an empty weight, so
         * confirm starts disabled.
         */
        private fun initialEditionDialogValue(): WeightEditionDialog = WeightEditionDialog(
            mode = WeightEditionDialogMode.Add,
            week = 1,
            weekList = listOf(),
            weightLabel = "",
            weightState = WeightEditionDialogWeightState.Empty,
            isConfirmEnabled = false
        )
    }

}
