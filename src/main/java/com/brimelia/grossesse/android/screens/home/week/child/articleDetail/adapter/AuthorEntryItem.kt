/*
 * Wraps one Person for AuthorAdapter; every item reports view type 0, and the adapter builds the
 * same holder for any type.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail.adapter

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.article.Person

class AuthorEntryItem(val author: Person) : BaseClassicItem() {
    override fun getViewType(): Int = 0
}
