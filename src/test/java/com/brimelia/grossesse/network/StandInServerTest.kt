/*
 * Runs real use cases against TestApp.server and checks their effects. Week URLs and a week's
 * content land in the database, and the lock decision comes with a request for the config file. A
 * statistic, sent as job work that the WorkKeepingJobScheduler shadow keeps for the test to run,
 * arrives as a tracker post.
 */
package com.brimelia.grossesse.network

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.managers.WorkKeepingJobScheduler
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.stats.Stats
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.useCases.application.ShouldLockApplicationUseCase
import com.brimelia.grossesse.useCases.week.FetchWeekUrlsUseCase
import com.brimelia.grossesse.useCases.week.FetchWeekUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class StandInServerTest {

    @Test
    fun theAppFetchesItsWeeksReadsTheLockAndPostsItsStatsToTheStandIn() = runBlocking {
        TestApp.start()
        val week20 = WeekDescriptor(20, WeekPeriod.Prenatal)
        val database = Injection.Storage.Database

        // Stores one PageUrl per week and period; both prenatal week 20 and postnatal week 1 are
        // checked.
        FetchWeekUrlsUseCase()()
        assertEquals(PageUrl("51", "app", "weeks/prenatal/20"), database.weekUrlDao().getWeekUrl(week20)?.url)
        assertEquals(PageUrl("51", "app", "weeks/postnatal/1"), database.weekUrlDao().getWeekUrl(WeekDescriptor(1, WeekPeriod.Postnatal))?.url)

        FetchWeekUseCase()(week20)
        val week = database.weekDao().getWeek(week20)!!
        assertEquals(320.5f, week.weight)
        // The fruit image path is stored resolved against the server's base URL.
        assertEquals(TestApp.server.baseUrl() + "/images/week-20-fruit.png", week.fruitImageUrl)
        assertTrue(database.articleDao().getArticles(week20).first().any { it.title == "Eating well during pregnancy" })

        assertTrue(ShouldLockApplicationUseCase()())
        assertTrue(TestApp.server.requests().contains("GET /grossesse/config.json"))

        // Sending the stat only enqueues service work. Running that work and then polling for a
        // tracker post completes the delivery.
        Injection.StatManager.appStatsManager.sendStat(
            Stats.ArticleClosing(LocalDate(2024, 3, 5), "art-1001", "Eating well during pregnancy", "https://www.pregnancy-portal.example/eating-well", 20, false, 42)
        )
        WorkKeepingJobScheduler.runEnqueuedWork()
        TestApp.waitUntil { TestApp.server.trackerPosts().isNotEmpty() }
        // The date becomes ISO text. The pregnancy week 20, the sponsored flag false and the read
        // time 42 are packed into event_data as JSON.
        assertEquals(
            mapOf(
                "event_type" to "ArticleClosing",
                "content_id" to "art-1001",
                "content_title" to "Eating well during pregnancy",
                "content_url" to "https://www.pregnancy-portal.example/eating-well",
                "date" to "2024-03-05",
                "event_data" to """{"is_sponsored":false,"article_pregnancy_week":20,"read_time":42}""",
            ),
            TestApp.server.trackerPosts().single(),
        )
    }
}
