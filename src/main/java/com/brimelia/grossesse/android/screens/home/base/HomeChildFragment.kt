/*
 * Base for screens shown inside the home area. Each subclass declares a layout mode; the fragment
 * sizes its root view for that mode and reports the mode to the activity-scoped HomeViewModel, so
 * all home children share one state holder.
 */
package com.brimelia.grossesse.android.screens.home.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.base.NavigationFragment
import com.brimelia.grossesse.android.screens.home.HomeViewModel

abstract class HomeChildFragment : NavigationFragment() {
    protected abstract fun getHomeChildState(): HomeChildState

    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            super.onCreateView(inflater, container, savedInstanceState).also { view ->
                if (getHomeChildState() == HomeChildState.CLASSIC)
                    // Only CLASSIC children get match-parent params with a bottom margin of
                    // home_bottom_height, which leaves room below the content; FULL children keep
                    // the params the base view was created with.
                    view.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.home_bottom_height))
                    }

            }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so returning to a child reports its mode again.
        homeViewModel.setChildState(getHomeChildState())
    }
}
