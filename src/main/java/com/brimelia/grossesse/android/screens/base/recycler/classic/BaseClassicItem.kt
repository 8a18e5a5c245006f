package com.brimelia.grossesse.android.screens.base.recycler.classic

/**
 * viewType is passed to buildViewHolder to choose this item's holder.
 */
abstract class BaseClassicItem {

  /**
   * View type of item
   */
  abstract fun getViewType(): Int
}
