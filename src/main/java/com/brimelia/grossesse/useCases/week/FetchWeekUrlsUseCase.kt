/*
 * Downloads the list of week page URLs from the configured Doctissimo page and inserts them
 * through weekUrlDao. FetchWeekFromApiUseCase later looks these URLs up by descriptor. A failed
 * call returns without writing anything.
 */
package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekUrl
import com.brimelia.grossesse.network.converters.DtoWeekPeriodConverter
import com.brimelia.grossesse.network.doctissimo.DoctissimoApi
import com.brimelia.grossesse.network.doctissimo.DoctissimoApiConfiguration
import com.brimelia.grossesse.storage.database.daos.WeekUrlDao

class FetchWeekUrlsUseCase(
    private val doctissimoApi: DoctissimoApi = Injection.Network.doctissimoApi,
    private val weekUrlDao: WeekUrlDao = Injection.Storage.Database.weekUrlDao()
) {
    suspend operator fun invoke() {
        val dtoWeekUrlsResponse = doctissimoApi.getWeekUrls(DoctissimoApiConfiguration.weekUrlsPageUrl())
            .dataOrNull
            ?: return

        // Items whose week is not numeric, such as "abc", or whose period does not convert are
        // dropped one by one, and the remaining items are still stored.
        val weekUrls = dtoWeekUrlsResponse.chunks.feed.items
            .mapNotNull { dtoWeekUrl ->
                val week = dtoWeekUrl.week.toIntOrNull() ?: return@mapNotNull null
                val period = DtoWeekPeriodConverter.toPeriod(dtoWeekUrl.period) ?: return@mapNotNull null
                val dtoPageUrl = dtoWeekUrl.url
                WeekUrl(
                    WeekDescriptor(week, period),
                    url = PageUrl(
                        siteId = dtoPageUrl.siteId,
                        hostId = dtoPageUrl.hostId,
                        path = dtoPageUrl.path
                    )
                )
            }

        // The insert runs even when every item was dropped and the list is empty.
        weekUrlDao.insertWeekUrls(weekUrls)
    }
}
