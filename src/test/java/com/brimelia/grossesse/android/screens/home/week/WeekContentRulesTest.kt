/*
 * Checks two rules of week content without going through the UI. The first is how long a fetched
 * week is reused before it is fetched again. The second is how BuildWeekValuesUseCase picks the
 * picture and orders the articles from the picture setting and the pregnancy type. Each test calls
 * the use cases directly inside runBlocking and counts the week-20 requests recorded by the test
 * server.
 */
package com.brimelia.grossesse.android.screens.home.week

import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.useCases.preferences.SetWeekPictureTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetPregnancyTypeUseCase
import com.brimelia.grossesse.useCases.week.BuildWeekValuesUseCase
import com.brimelia.grossesse.useCases.week.FetchWeekUrlsUseCase
import com.brimelia.grossesse.useCases.week.FetchWeekUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Prenatal week 20, shared by both tests.
 */
private val week20 = WeekDescriptor(20, WeekPeriod.Prenatal)

/** The week content's rules, on week 20 as the stand-in serves it. */
@RunWith(RobolectricTestRunner::class)
class WeekContentRulesTest {

    @Before
    fun setUp() = runBlocking {
        TestApp.start()
        // Loads the week addresses once before each test, ahead of every FetchWeekUseCase call.
        FetchWeekUrlsUseCase()()
    }

    // %2F is an encoded slash, so this counts requests for weeks/prenatal/20; callers compare
    // against a count taken first, because setUp may already have made requests.
    private fun week20Fetches() = TestApp.server.requests().count { "path=weeks%2Fprenatal%2F20" in it }

    @Test
    fun aWeekIsKeptTwoHoursBeforeItIsFetchedAgain() = runBlocking {
        val fetchedAt = LocalDateTime(2024, 3, 12, 10, 0)
        val before = week20Fetches()
        FetchWeekUseCase()(week20, fetchedAt)
        // At 11:59, one minute short of two hours after the 10:00 fetch, the kept week is reused
        // and the count stays at before + 1.
        FetchWeekUseCase()(week20, LocalDateTime(2024, 3, 12, 11, 59))
        assertEquals(before + 1, week20Fetches())
        // At 12:00, exactly two hours later, the week is fetched again, so two full hours is
        // enough to fetch again.
        FetchWeekUseCase()(week20, LocalDateTime(2024, 3, 12, 12, 0))
        assertEquals(before + 2, week20Fetches())
    }

    @Test
    fun theWeekShowsThePictureOfTheSettingAndAMultiplePregnancysOwnArticlesFirst() = runBlocking {
        // The week must be fetched before its values can be built from it.
        FetchWeekUseCase()(week20)
        SetWeekPictureTypeUseCase()(WeekPictureType.Fruit)
        SetPregnancyTypeUseCase()(PregnancyType.Multiple)

        // first() takes only the flow's first emission, which already reflects both settings
        // stored above.
        val values = BuildWeekValuesUseCase()(week20).first()
        assertTrue(values.pictureUrl, values.pictureUrl.endsWith("/images/week-20-fruit.png"))
        // With a multiple pregnancy, the health article written for it comes before the general
        // one.
        assertEquals(
            listOf("Twin pregnancy: closer check-ups", "Eating well during pregnancy"),
            values.toRead.articlesHealth.map { it.title }
        )
        // The wellness list follows the same order: the multiple-pregnancy article first.
        assertEquals(listOf("Twins: rest and sleep", "Prenatal yoga: gentle poses"), values.toRead.articlesWellness.map { it.title })
    }
}
