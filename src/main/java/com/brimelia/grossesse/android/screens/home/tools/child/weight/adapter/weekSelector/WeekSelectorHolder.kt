/*
 * Binds one row of the week selector in the weight edition dialog. It shows the week number, and
 * the week's state sets both the text colour and whether the row is enabled. Taps report that week
 * to the supplied callback.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weekSelector

import android.view.ViewGroup
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemWeekSelectorBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.format
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeek
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeekState

class WeekSelectorHolder(
    parent: ViewGroup,
    private val onSelection: (WeightEditionDialogWeek) -> Unit
) : BaseHolder<WeekSelectorListItem>(parent, R.layout.item_week_selector) {

    private val binding = ItemWeekSelectorBinding.bind(itemView)

    override fun bind(item: WeekSelectorListItem) {
        val week = item.week
        binding.week.text = R.string.weight_dialog_week_number.format(context, week.week)
        // Available weeks are black and enabled, Selected is dodger blue and enabled, and Disabled
        // is hint grey and not enabled. Because this when is an expression without an else, any
        // new state needs its own branch here.
        val color = when (week.state) {
            WeightEditionDialogWeekState.Available -> {
                // Every branch sets isEnabled, so a value from an earlier bind of the same view
                // cannot linger.
                binding.root.isEnabled = true
                R.color.black.asColor(context)
            }
            WeightEditionDialogWeekState.Selected -> {
                binding.root.isEnabled = true
                R.color.dodgerBlue.asColor(context)
            }
            WeightEditionDialogWeekState.Disabled -> {
                binding.root.isEnabled = false
                R.color.hintGrey.asColor(context)
            }
        }
        binding.week.setTextColor(color)
        // The listener is replaced on each bind and captures this bind's week. Disabled rows are
        // not enabled, so Android does not deliver their clicks.
        binding.root.setOnClickListener { onSelection(week) }
    }
}
