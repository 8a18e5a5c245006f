/*
 * Clips the image to the outline of its background, so a round background drawable makes the
 * displayed image appear round.
 */
package com.brimelia.grossesse.android.common.imageView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider

import androidx.appcompat.widget.AppCompatImageView

class CircleImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {
    init {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }
}
