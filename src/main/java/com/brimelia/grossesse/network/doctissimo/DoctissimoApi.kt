/*
 * Declares the suspending remote calls that fetch pregnancy content by page URL and post
 * statistics; each fetch returns its response DTO wrapped in a NetworkResult.
 */
package com.brimelia.grossesse.network.doctissimo

import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.network.NetworkResult
import com.brimelia.grossesse.network.doctissimo.dtos.DtoArticleDetailResponse
import com.brimelia.grossesse.network.doctissimo.dtos.DtoReminderResponse
import com.brimelia.grossesse.network.doctissimo.dtos.DtoWeekResponse
import com.brimelia.grossesse.network.doctissimo.dtos.DtoWeekUrlsResponse

interface DoctissimoApi {
    /**
     * The page URL can come from the configuration's weekUrlsPageUrl.
     */
    suspend fun getWeekUrls(pageUrl: PageUrl): NetworkResult<DtoWeekUrlsResponse>

    suspend fun getWeek(pageUrl: PageUrl, hasAdConsent: Boolean): NetworkResult<DtoWeekResponse>

    suspend fun getArticleDetail(
        pageUrl: PageUrl,
        source: ArticleDetailSrc,
        deviceWidth: Int,
        hasAdConsent: Boolean,
    ): NetworkResult<DtoArticleDetailResponse>

    /**
     * Unlike the fetches, returns nothing, so callers get no success or failure result.
     */
    suspend fun postStats(parameters: Map<String, String>)

    suspend fun getReminder(pageUrl: PageUrl): NetworkResult<DtoReminderResponse>
}
