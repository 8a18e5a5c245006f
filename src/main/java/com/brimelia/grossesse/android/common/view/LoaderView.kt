/*
 * A full-cover loading overlay that draws above its siblings, swallows clicks and stays hidden at
 * runtime until startLoading shows it and spins its animation view. stopLoading hides it again and
 * clears the animation. Because both methods check visibility first, repeated calls do nothing.
 */
package com.brimelia.grossesse.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.brimelia.grossesse.android.databinding.ViewLoaderBinding
import com.brimelia.grossesse.android.extensions.invisible
import com.brimelia.grossesse.android.extensions.rotateIndefinitely

class LoaderView : ConstraintLayout {

    companion object {
        private const val REFRESH_ROTATION_DURATION = 750L
    }

    private val binding = ViewLoaderBinding.inflate(LayoutInflater.from(context), this@LoaderView)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    init {
        // The largest possible elevation keeps the overlay drawn above sibling views.
        elevation = Float.MAX_VALUE
        // Consumes clicks so they don't reach the views underneath
        setOnClickListener {  }
        // In the layout editor preview it stays visible so it can be seen.
        if (!isInEditMode) invisible()
    }

    fun startLoading() {
        // The guard stops a second call from restarting the rotation.
        if (visibility != VISIBLE) {
            visibility = VISIBLE
            binding.loaderAnimation.rotateIndefinitely(REFRESH_ROTATION_DURATION)
        }
    }

    fun stopLoading() {
        if (visibility == VISIBLE) {
            invisible()
            binding.loaderAnimation.clearAnimation()
        }
    }
}
