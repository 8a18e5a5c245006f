/*
 * Downloads one pregnancy week's content from the Doctissimo API and stores it locally. invoke
 * finds the page URL stored for the requested week, fetches that page with the user's dailymotion
 * consent flag, and parses the week number and period from the response. Only when these match the
 * request do the four save helpers run, each reading the same week chunk of the response, and a
 * refresh record stamped with now is written last. The result is false for a missing URL, a failed
 * call, or an unparsable or mismatched week, and true once every write has run.
 */
package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.generateUUID
import com.brimelia.grossesse.managers.userConsent.UserConsent
import com.brimelia.grossesse.managers.userConsent.UserConsentProvider
import com.brimelia.grossesse.mappers.ArticleMapper
import com.brimelia.grossesse.mappers.ReminderMapper
import com.brimelia.grossesse.models.article.ArticleType
import com.brimelia.grossesse.models.article.Video
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.week.Week
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekRefresh
import com.brimelia.grossesse.network.converters.DtoWeekPeriodConverter
import com.brimelia.grossesse.network.doctissimo.DoctissimoApi
import com.brimelia.grossesse.network.doctissimo.dtos.DtoWeekResponse
import com.brimelia.grossesse.network.doctissimo.dtos.toMap
import com.brimelia.grossesse.storage.database.daos.ArticleDao
import com.brimelia.grossesse.storage.database.daos.ReminderDao
import com.brimelia.grossesse.storage.database.daos.VideoDao
import com.brimelia.grossesse.storage.database.daos.WeekDao
import com.brimelia.grossesse.storage.database.daos.WeekRefreshDao
import com.brimelia.grossesse.storage.database.daos.WeekUrlDao
import kotlinx.datetime.LocalDateTime

/**
 * Every dependency defaults to an Injection accessor. uuidGenerator and userConsent are lambdas,
 * so they are called at each use rather than read once at construction.
 */
class FetchWeekFromApiUseCase(
    private val doctissimoApi: DoctissimoApi = Injection.Network.doctissimoApi,

    private val articleDao: ArticleDao = Injection.Storage.Database.articleDao(),
    private val reminderDao: ReminderDao = Injection.Storage.Database.reminderDao(),
    private val videoDao: VideoDao = Injection.Storage.Database.videoDao(),
    private val weekDao: WeekDao = Injection.Storage.Database.weekDao(),
    private val weekRefreshDao: WeekRefreshDao = Injection.Storage.Database.weekRefreshDao(),
    private val weekUrlDao: WeekUrlDao = Injection.Storage.Database.weekUrlDao(),

    private val uuidGenerator: () -> String = { generateUUID() },
    private val userConsent: () -> UserConsent = { UserConsentProvider.get() }
) {
    // now is used only as the timestamp of the refresh record, and it defaults to the current
    // time.
    suspend operator fun invoke(
        weekDescriptor: WeekDescriptor,
        now: LocalDateTime = LocalDateTime.now()
    ): Boolean {
        // Without a URL stored for this descriptor, such as the ones FetchWeekUrlsUseCase inserts,
        // no request is made and false is returned.
        val weekUrl = weekUrlDao.getWeekUrl(weekDescriptor) ?: return false
        // A null dataOrNull marks a failed call, which returns false before anything is written.
        val dtoWeekResponse = doctissimoApi
            .getWeek(weekUrl.url, userConsent().dailymotion)
            .dataOrNull
            ?: return false

        val dtoWeek = dtoWeekResponse.chunks.week
        // The week arrives as a string, for example "12" becomes 12. A non-numeric value aborts
        // the fetch with false.
        val resultWeek = dtoWeek.week.toIntOrNull() ?: return false
        val resultWeekPeriod = DtoWeekPeriodConverter.toPeriod(dtoWeek.period) ?: return false
        val resultWeekDescriptor = WeekDescriptor(resultWeek, resultWeekPeriod)
        // This guard stops content from being stored under the wrong key. If week 12 was requested
        // and the page reports week 13 or another period, the method returns false and writes
        // nothing.
        if (weekDescriptor != resultWeekDescriptor) return false

        // The refresh record comes after all four saves, so it is written only if each of them
        // returned. An exception in any save leaves the week without a new refresh timestamp.
        saveWeek(resultWeekDescriptor, dtoWeekResponse)
        saveReminders(resultWeekDescriptor, dtoWeekResponse)
        saveArticles(resultWeekDescriptor, dtoWeekResponse)
        saveVideos(resultWeekDescriptor, dtoWeekResponse)

        val weekRefresh = WeekRefresh(resultWeekDescriptor, now)
        weekRefreshDao.setWeekRefresh(weekRefresh)

        return true
    }

    private fun saveWeek(
        weekDescriptor: WeekDescriptor,
        dtoWeekResponse: DtoWeekResponse
    ) {
        val dtoWeek = dtoWeekResponse.chunks.week
        // An unparsable weight or size, for example an empty string, is stored as 0f instead of
        // aborting the save.
        val weight = dtoWeek.weight.toFloatOrNull() ?: 0f
        val size = dtoWeek.size.toFloatOrNull() ?: 0f
        // A null datalayer is stored as an empty map.
        val datalayer = dtoWeek.datalayer?.toMap().orEmpty()
        val week = Week(
            descriptor = weekDescriptor,
            weight = weight,
            size = size,
            fruitImageUrl = dtoWeek.imageFruit.imgUrl,
            fetusImageUrl = dtoWeek.imageFoetus.imgUrl,
            datalayer = datalayer
        )
        weekDao.setWeek(week)
    }

    private fun saveReminders(
        weekDescriptor: WeekDescriptor,
        dtoWeekResponse: DtoWeekResponse
    ) {
        val dtoWeek = dtoWeekResponse.chunks.week
        val dependencyMap = dtoWeek._dependencyMap
        // The index is the position in the full appointments list, counted before any mapper
        // result is dropped. If the second of three builds to null, the stored reminders keep
        // indexes 0 and 2.
        val weekContents = dtoWeek.appointments.map { it.content }
        val reminders = weekContents
            .mapIndexedNotNull { index, content ->
                ReminderMapper(
                    weekDescriptor,
                    content,
                    dependencyMap,
                    index
                ).build()
            }
        reminderDao.setRemindersForWeek(weekDescriptor, reminders)
    }

    private fun saveArticles(
        weekDescriptor: WeekDescriptor,
        dtoWeekResponse: DtoWeekResponse
    ) {
        val dtoWeek = dtoWeekResponse.chunks.week
        // Only the first top article is used. It becomes the Headline, with no pregnancy type and
        // position 0. An empty list gives no headline.
        val headline = dtoWeek.topArticles.firstOrNull()?.let {
            ArticleMapper(
                weekDescriptor,
                it,
                ArticleType.Headline,
                null,
                0,
                uuidGenerator
            ).build()
        }
        // Simple and multiple lists are indexed separately from 0, so a Simple and a Multiple
        // health article can share an index and are told apart by PregnancyType.
        val healthArticles = dtoWeek.pregnancyArticleHealth.mapIndexed { index, it ->
            ArticleMapper(
                weekDescriptor,
                it,
                ArticleType.Health,
                PregnancyType.Simple,
                index,
                uuidGenerator
            ).build()
        } + dtoWeek.multiPregnancyArticleHealth.mapIndexed { index, it ->
            ArticleMapper(
                weekDescriptor,
                it,
                ArticleType.Health,
                PregnancyType.Multiple,
                index,
                uuidGenerator
            ).build()
        }
        val wellnessArticles = dtoWeek.pregnancyArticleWellness.mapIndexed { index, it ->
            ArticleMapper(
                weekDescriptor,
                it,
                ArticleType.Wellness,
                PregnancyType.Simple,
                index,
                uuidGenerator
            ).build()
        } + dtoWeek.multiPregnancyArticleWellness.mapIndexed { index, it ->
            ArticleMapper(
                weekDescriptor,
                it,
                ArticleType.Wellness,
                PregnancyType.Multiple,
                index,
                uuidGenerator
            ).build()
        }
        // The stored order is the headline if present, then the health articles, then the wellness
        // articles.
        val articles = listOfNotNull(headline) + healthArticles + wellnessArticles
        articleDao.setArticlesForWeek(weekDescriptor, articles)
    }

    private fun saveVideos(
        weekDescriptor: WeekDescriptor,
        dtoWeekResponse: DtoWeekResponse
    ) {
        val dtoWeek = dtoWeekResponse.chunks.week
        // With no top video the method returns before videoDao is called, so whatever it holds for
        // this week is not changed.
        val dtoTopVideo = dtoWeek.topVideos.firstOrNull() ?: return
        val topVideo = Video(
            id = uuidGenerator(),
            weekDescriptor = weekDescriptor,
            title = dtoTopVideo.title,
            imageUrl = dtoTopVideo.imagePanoramic,
            videoIframe = dtoTopVideo.highlightedVideo.videoIframeUrl
        )
        videoDao.setVideosForWeek(weekDescriptor, listOf(topVideo))
    }
}
