/*
 * Base RecyclerView holder for items of type T: subclasses pass a view or a layout id to inflate,
 * then override bind to show each item.
 */
package com.brimelia.grossesse.android.screens.base.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder<T>(
  view: View,
) : RecyclerView.ViewHolder(view) {

  /**
   * attachToRoot is false because RecyclerView attaches item views itself; parent only supplies
   * the context and layout params.
   */
  constructor(parent: ViewGroup, layoutId: Int) : this(
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
  )

  val context: Context get() = itemView.context

  /**
   * The default does nothing, so a holder that doesn't override it keeps its inflated content
   * unchanged.
   */
  open fun bind(item: T) {
  }
}
