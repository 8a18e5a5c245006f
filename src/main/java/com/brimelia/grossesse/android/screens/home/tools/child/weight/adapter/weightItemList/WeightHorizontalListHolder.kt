/*
 * Binds one card of the horizontal weight list, showing the week label, the weight text and the
 * formatted delta. The weight's colour depends on whether this is the current week. Unless the
 * adapter is read-only, tapping the card sends OnWeekSelected with this item. The card is clipped
 * to its background outline on every bind.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weightItemList

import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemWeightHorizontalListBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.format
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.models.weight.WeightListItem
import com.brimelia.grossesse.screens.home.tools.weight.WeightInteraction

class WeightHorizontalListHolder(
    parent: ViewGroup,
    private val isReadOnly: Boolean,
    private val onInteraction: (WeightInteraction) -> Unit
) : BaseHolder<WeightHorizontalListItem>(parent, R.layout.item_weight_horizontal_list) {

    private val binding = ItemWeightHorizontalListBinding.bind(itemView)

    override fun bind(item: WeightHorizontalListItem) {
        val weightListItem = item.weightListItem
        binding.week.text = R.string.weight_week_number.format(context, weightListItem.week)
        // The current week shows in dodger blue and other weeks in hint grey. The resource id is
        // resolved to a colour only when it is applied below.
        val color = when (weightListItem.isCurrentWeek) {
            true -> R.color.dodgerBlue
            false -> R.color.hintGrey
        }
        binding.weight.setTextColor(color.asColor(context))
        binding.weight.text = weightListItem.weight
        // The delta is handed to the format string as it is, with no sign or unit handling here.
        binding.delta.text = R.string.weight_delta.format(context, weightListItem.delta)

        // In read-only mode no click listener is attached here.
        if (!isReadOnly) {
            binding.cardview.setOnClickListener {
                onInteraction(WeightInteraction.OnWeekSelected(weightListItem))
            }
        }
        // Clipping to the background outline makes the card's content follow the background's
        // shape, such as its rounded corners.
        binding.cardview.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.cardview.clipToOutline = true
    }
}
