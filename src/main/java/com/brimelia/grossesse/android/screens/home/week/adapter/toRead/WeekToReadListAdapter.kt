/*
 * Wraps each week article in a list item and hands the items to the base adapter, while every row
 * gets a holder built with the same source and interaction callback given at construction.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.toRead

import android.view.ViewGroup
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.week.WeekArticle
import com.brimelia.grossesse.screens.home.week.WeekInteraction

/**
 * Adapter for the week's list of articles to read
 */
class WeekToReadListAdapter(
    private val src: ArticleDetailSrc,
    private val onInteraction: (WeekInteraction) -> Unit,
) : BaseClassicAdapter() {

    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> {
        return WeekToReadListHolder(parent, src, onInteraction)
    }

    /**
     * Builds one item per article in input order; an empty list passes an empty item list to
     * setList.
     */
    fun setup(list: List<WeekArticle>) {
        val items = mutableListOf<WeekToReadListItem>()
        list.forEach {
            items += WeekToReadListItem(it)
        }
        setList(items)
    }
}
