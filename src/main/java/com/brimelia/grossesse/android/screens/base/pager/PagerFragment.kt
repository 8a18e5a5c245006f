package com.brimelia.grossesse.android.screens.base.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brimelia.grossesse.android.extensions.generateConsistentId

/**
 * BaseFragment for ViewPager pages.
 */
abstract class PagerFragment : Fragment() {

  /**
   * Builds a fresh page view on each call and sets its id before the pager attaches it.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return buildPagerView()
      .apply {
        // Set current view id to keep track of views
        id = generateConsistentId()

        // Consume clicks on the page surface
        setOnClickListener { }
      }
  }

  /**
   * Return the full layout of the page.
   */
  protected abstract fun buildPagerView(): View
}
