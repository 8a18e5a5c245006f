package com.brimelia.grossesse.android.screens.base.recycler.classic

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder

abstract class BaseClassicAdapter : RecyclerView.Adapter<BaseHolder<BaseClassicItem>>() {

  private var currentList: MutableList<BaseClassicItem> = mutableListOf()

  fun setList(list: List<BaseClassicItem>) {
    // Copies the list, so later edits never change the caller's list; notifies a full refresh
    // because no diff is computed.
    currentList = list.toMutableList()
    notifyDataSetChanged()
  }

  /**
   * Get index of given [item], or -1 if item not found in adapter
   */
  fun getIndexOf(item: BaseClassicItem): Int {
    // Matches with equals(), so the first equal item's index is returned.
    return currentList.indexOf(item)
  }

  /**
   * Update item at given [position]
   */
  fun updateItem(position: Int, item: BaseClassicItem, payload: Bundle? = null) {
    // Position must be in range, otherwise this throws, unlike getItem.
    currentList[position] = item
    notifyItemChanged(position, payload)
  }

  /**
   * Insert new [item] at given [position]
   */
  fun addItem(position: Int, item: BaseClassicItem) {
    // A position equal to the current size appends the item.
    currentList.add(position, item)
    notifyItemInserted(position)
  }

  /**
   * Remove item at given [position]
   */
  fun removeItem(position: Int) {
    currentList.removeAt(position)
    notifyItemRemoved(position)
  }

  /**
   * Return item at [position]
   */
  fun getItem(position: Int): BaseClassicItem? {
    // Out-of-range positions, including -1 from getIndexOf, give null instead of throwing.
    if (position < 0 || position >= currentList.size) return null
    return currentList[position]
  }

  /**
   * Generic types are erased, so the holder must handle the items whose viewType it was built for.
   */
  @Suppress("UNCHECKED_CAST")
  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<BaseClassicItem> {
    return (buildViewHolder(parent, viewType) as? BaseHolder<BaseClassicItem>)
      ?.also { onViewHolderCreated(it) }
      ?: throw IllegalStateException("Wrong view type for ${javaClass.simpleName}: $viewType")
  }

  final override fun onBindViewHolder(holder: BaseHolder<BaseClassicItem>, position: Int) {
    holder.bind(currentList[position])
  }

  final override fun onBindViewHolder(holder: BaseHolder<BaseClassicItem>, position: Int, payloads: MutableList<Any>) {
    // Empty payloads mean a full bind; otherwise only onPayload runs, once per payload.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      payloads.forEach { payload -> onPayload(holder, position, payload) }
    }
  }

  final override fun getItemViewType(position: Int): Int {
    return currentList[position].getViewType()
  }

  final override fun getItemCount(): Int {
    return currentList.size
  }

  /**
   * Create and return new view holder with given [viewType]
   */
  abstract fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*>?

  /**
   * Called when a new view holder is created
   */
  open fun onViewHolderCreated(holder: BaseHolder<BaseClassicItem>) {
  }

  /**
   * Called when a view holder requests partial bind with a payload
   */
  open fun onPayload(holder: BaseHolder<BaseClassicItem>, position: Int, payload: Any) {
  }
}
