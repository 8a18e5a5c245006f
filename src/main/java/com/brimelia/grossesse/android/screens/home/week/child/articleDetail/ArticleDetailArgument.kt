/*
 * Parcelable arguments for the article detail screen: the page location as three strings, the
 * source, and an optional week number and period.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail

import android.os.Parcelable
import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.week.WeekPeriod
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDetailArgument(
    val siteId: String,

    val hostId: String,

    val path: String,

    val articleDetailSrc: ArticleDetailSrc,

    val weekNumber: Int?,

    val weekPeriod: WeekPeriod?,
) : Parcelable
