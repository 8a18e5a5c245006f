/*
 * Draws one author row by copying the item's Person name, job and picture onto the
 * item_article_author layout.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail.adapter

import android.view.ViewGroup
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemArticleAuthorBinding
import com.brimelia.grossesse.android.extensions.putPictureFromPath
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder

class AuthorEntryHolder(parent: ViewGroup) : BaseHolder<AuthorEntryItem>(parent, R.layout.item_article_author) {

    /**
     * The binding is made once per holder from itemView, so recycled rows can be rebound without
     * looking the views up again.
     */
    private val binding = ItemArticleAuthorBinding.bind(itemView)

    override fun bind(item: AuthorEntryItem) = with(binding) {
        authorName.text = item.author.name
        authorProfession.text = item.author.job
        authorPicture.putPictureFromPath(item.author.imageUrl, R.drawable.ic_person)
    }
}
