/*
 * Turns a list of Person authors into recycler rows, wrapping each in an AuthorEntryItem that
 * AuthorEntryHolder draws.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail.adapter

import android.view.ViewGroup
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter
import com.brimelia.grossesse.models.article.Person

class AuthorAdapter : BaseClassicAdapter() {

    override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> = AuthorEntryHolder(parent)

    /**
     * Builds one item per author, keeping the given order, and hands the whole list to setList.
     */
    fun setup(authors: List<Person>) {
        val items = authors.map { AuthorEntryItem(it) }
        setList(items)
    }
}
