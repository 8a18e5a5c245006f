/*
 * Converts in both directions between the parcelable screen argument and the article detail input,
 * splitting the page URL and week descriptor into flat fields and rebuilding them.
 */
@file:JvmName("ArticleDetailArgumentKt")

package com.brimelia.grossesse.android.screens.home.week.child.articleDetail

import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailInput

fun ArticleDetailArgument.toArticleDetailInput(): ArticleDetailInput =
    ArticleDetailInput(
        pageUrl = PageUrl(
            siteId = siteId,
            hostId = hostId,
            path = path,
        ),
        source = articleDetailSrc,
        week = weekPeriod?.let {
            // A week is built only when both period and number are present; a period with a null
            // number gives a null week, so a partial pair is dropped.
            WeekDescriptor(
                number = weekNumber ?: return@let null,
                period = it
            )
        }
    )

fun ArticleDetailInput.toArticleDetailArgument(): ArticleDetailArgument =
    ArticleDetailArgument(
        siteId = pageUrl.siteId,
        hostId = pageUrl.hostId,
        path = pageUrl.path,
        articleDetailSrc = source,
        weekNumber = week?.number,
        weekPeriod = week?.period,
    )
