/*
 * Fills one horizontal article card with the article's picture, its title and the medical
 * validator's name and job with a verified badge, or hides those three author views when there is
 * no validator. Tapping the card reports an article-selected interaction carrying the article and
 * the source given to the holder.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.toRead

import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemArticleHorizontalListBinding
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.putPictureFromPath
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.screens.home.week.WeekInteraction

/**
 * View Holder for an article of the week's list of articles to read
 */
class WeekToReadListHolder(
    parent: ViewGroup,
    private val src: ArticleDetailSrc,
    private val onInteraction: (WeekInteraction) -> Unit,
) : BaseHolder<WeekToReadListItem>(parent, R.layout.item_article_horizontal_list) {

    private val binding = ItemArticleHorizontalListBinding.bind(itemView)

    override fun bind(item: WeekToReadListItem) {
        val article = item.article

        binding.picture.putPictureFromPath(article.imageUrl)
        binding.title.text = article.title
        val validator = article.medicalValidator
        // Both branches set visibility because holders are reused; otherwise a card recycled from
        // a row without a validator would keep its author views hidden.
        if (null == validator) {
            binding.authorName.gone()
            binding.authorJob.gone()
            binding.authorVerified.gone()
        } else {
            binding.authorName.text = validator.name
            binding.authorJob.text = validator.job
            binding.authorName.visible()
            binding.authorJob.visible()
            binding.authorVerified.visible()
        }
        // The listener is set again on each bind, so it captures this row's article rather than
        // one from an earlier bind.
        binding.cardview.setOnClickListener {
            onInteraction(
                WeekInteraction.OnArticleSelected(
                    article = article,
                    source = src,
                )
            )
        }
        // Clipping to the background outline keeps the picture inside the card's background shape.
        binding.cardview.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.cardview.clipToOutline = true
    }
}
