/*
 * Exercises each DAO of the SQLDelight database from Injection.Storage.Database on its own. It
 * covers storing, reading and deleting, the order rows come back in, and per-week writes that
 * replace a week's rows as a whole. Small helpers build fixtures that differ only in the fields a
 * test varies, and each Flow is read as its first emission.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.models.article.Article
import com.brimelia.grossesse.models.article.ArticleDetail
import com.brimelia.grossesse.models.article.ArticleMedicalValidation
import com.brimelia.grossesse.models.article.ArticleType
import com.brimelia.grossesse.models.article.Person
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.week.Week
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.models.weight.Weight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {

    private val db = Injection.Storage.Database
    private val week20 = WeekDescriptor(20, WeekPeriod.Prenatal)
    private val week1After = WeekDescriptor(1, WeekPeriod.Postnatal)
    private val url = PageUrl("site", "host", "/grossesse/semaine-20")

    @Before
    fun setUp() = TestApp.start()

    /**
     * Blocks until the Flow's first emission and returns it, so Flow queries can be asserted like
     * plain ones.
     */
    private fun <T> Flow<T>.now(): T = runBlocking { first() }

    /**
     * Every event falls in March 2024 at 10:30, so the day alone decides date order.
     */
    private fun event(id: String, day: Int) =
        Event(id, EventType.Appointment, LocalDateTime(2024, 3, day, 10, 30), "Title $id", "Dr A", "1 rue B", "note")

    /**
     * A same-day reminder whose id is "n-" plus the event id, at 08:00 on the given day.
     */
    private fun reminderOf(eventId: String, day: Int) = Notification(
        "n-$eventId", NotificationType.EventReminder,
        NotificationData.EventData(eventId, "Title", isSameDay = true), LocalDateTime(2024, 3, day, 8, 0)
    )

    private fun article(id: String, type: ArticleType, position: Int, week: WeekDescriptor = week20) = Article(
        id, week, type, PregnancyType.Simple, "T$id", "S$id", "img$id",
        Person("Dr C", "sage-femme", null), url, position
    )

    @Test
    fun eventIsStoredReadAndDeleted() {
        val dao = db.eventDao()
        dao.addEvent(event("e1", 12))
        assertEquals(event("e1", 12), dao.getEvent("e1"))
        dao.deleteEvent("e1")
        assertNull(dao.getEvent("e1"))
    }

    @Test
    fun eventsAreListedByDateAndFromAnInclusiveBound() {
        val dao = db.eventDao()
        // Inserted as days 12, 1 and 10, the events come back as c, a, b, sorted by date rather
        // than by insertion.
        listOf(event("b", 12), event("c", 1), event("a", 10)).forEach(dao::addEvent)
        assertEquals(listOf("c", "a", "b"), dao.getAllEvents().map { it.id })
        // The bound equals event a's exact time and a is still returned, so the bound is
        // inclusive.
        assertEquals(listOf("a", "b"), dao.getAllEventsPastDate(LocalDateTime(2024, 3, 10, 10, 30)).map { it.id })
    }

    @Test
    fun notificationsAreFoundAndDeletedByTheirEventIdOnly() {
        val dao = db.notificationDao()
        val newWeek = Notification("w", NotificationType.NewWeek, NotificationData.WeekData(12), LocalDateTime(2024, 3, 1, 8, 0))
        dao.addNotifications(listOf(reminderOf("e1", 12), reminderOf("e10", 11), newWeek))
        // Looking up "e1" does not return the "e10" reminder, so the match is on the whole event
        // id.
        assertEquals(listOf(reminderOf("e1", 12)), dao.getAllNotificationsForEvent("e1"))
        dao.deleteNotificationsForEvent("e1")
        // The remaining rows come back in date order: the new-week one on the 1st before the e10
        // reminder on the 11th.
        assertEquals(listOf(newWeek, reminderOf("e10", 11)), dao.getAllNotifications())
    }

    @Test
    fun notificationsAreDeletedByTypeAndUpToAnInclusiveDate() {
        val dao = db.notificationDao()
        val newWeek = Notification("w", NotificationType.NewWeek, NotificationData.WeekData(12), LocalDateTime(2024, 3, 20, 8, 0))
        dao.addNotifications(listOf(reminderOf("e1", 12), reminderOf("e2", 14), newWeek))
        // The cutoff equals e1's reminder time exactly and removes it, while e2 on the 14th and
        // the new-week one on the 20th stay.
        dao.deleteAllNotificationsPriorTo(LocalDateTime(2024, 3, 12, 8, 0))
        assertEquals(listOf(reminderOf("e2", 14)), dao.getAllNotificationsForType(NotificationType.EventReminder))
        dao.deleteNotificationsForType(NotificationType.EventReminder)
        assertEquals(listOf(newWeek), dao.getAllNotifications())
    }

    @Test
    fun weightsAreKeptOnePerWeekInWeekOrder() {
        val dao = db.weightDao()
        // Week 12 is written twice and the later 61 replaces 60, leaving one row per week, listed
        // by week number whatever the insertion order.
        listOf(Weight(12, 60f), Weight(8, 58.5f), Weight(20, 63f), Weight(12, 61f)).forEach(dao::addWeight)
        assertEquals(listOf(Weight(8, 58.5f), Weight(12, 61f), Weight(20, 63f)), dao.getAllWeightsFlow().now())
        dao.deleteWeight(20)
        assertNull(dao.getWeight(20))
        // After week 20 is deleted, the last weight is week 12's value of 61.
        assertEquals(Weight(12, 61f), dao.getLastWeight())
    }

    @Test
    fun articlesOfAWeekComeByTypeThenPositionAndAreReplacedAsAWhole() {
        val dao = db.articleDao()
        val other = article("o", ArticleType.Health, 0, week1After)
        // Another week's articles are stored first, to show that replacing week 20's articles
        // leaves them alone.
        dao.setArticlesForWeek(week1After, listOf(other))
        val wellness = article("w", ArticleType.Wellness, 0)
        val health1 = article("h1", ArticleType.Health, 1)
        val health0 = article("h0", ArticleType.Health, 0)
        val headline = article("t", ArticleType.Headline, 0)
        dao.setArticlesForWeek(week20, listOf(wellness, health1, health0, headline))
        // Headline comes first, then the two Health articles by position 0 and 1, then Wellness,
        // regardless of the order they were given in.
        assertEquals(listOf(headline, health0, health1, wellness), dao.getArticles(week20).now())
        // An empty list clears the week instead of keeping its old rows.
        dao.setArticlesForWeek(week20, emptyList())
        assertEquals(emptyList<Article>(), dao.getArticles(week20).now())
        assertEquals(listOf(other), dao.getArticles(week1After).now())
    }

    @Test
    fun weekIsStoredByItsDescriptor() {
        val dao = db.weekDao()
        val week = Week(week20, 300f, 25.5f, "fruit.png", "fetus.png", mapOf("page" to "semaine-20"))
        dao.setWeek(week)
        assertEquals(week, dao.getWeek(week20))
        // The same week number with the postnatal period finds nothing, because the whole
        // descriptor is the key.
        assertNull(dao.getWeek(WeekDescriptor(20, WeekPeriod.Postnatal)))
    }

    @Test
    fun remindersOfAWeekComeByPositionAndAreReplacedAsAWhole() {
        val dao = db.reminderDao()
        val second = Reminder("r2", "d2", url, week20, "Prise de sang", "body2", 1)
        val first = Reminder("r1", "d1", url, week20, "Echographie", "body1", 0)
        // Given in reverse order, the reminders are read back by position. The later empty
        // replacement also removes them from lookup by id.
        dao.setRemindersForWeek(week20, listOf(second, first))
        assertEquals(listOf(first, second), dao.getAllRemindersFlowByWeek(week20).now())
        assertEquals(second, dao.getReminder("r2"))
        dao.setRemindersForWeek(week20, emptyList())
        assertNull(dao.getReminder("r2"))
    }

    @Test
    fun ignoredTaskIsDeletedOnlyWithItsType() {
        val dao = db.taskIgnoredDao()
        dao.addTaskIgnored(TaskIgnored("t1", TaskType.Note))
        dao.addTaskIgnored(TaskIgnored("t2", TaskType.Reminder))
        assertEquals(TaskIgnored("t1", TaskType.Note), dao.getTaskIgnored("t1"))
        // Deleting with the right id but the wrong type leaves the row in place; only the matching
        // pair of id and type removes it.
        dao.deleteTaskIgnored("t1", TaskType.Reminder)
        assertEquals(TaskIgnored("t1", TaskType.Note), dao.getTaskIgnored("t1"))
        dao.deleteTaskIgnored("t1", TaskType.Note)
        assertEquals(listOf(TaskIgnored("t2", TaskType.Reminder)), dao.getAllTasksIgnoredFlow().now())
    }

    @Test
    fun articleDetailIsStoredAndFoundByItsPageUrl() {
        val dao = db.articleDetailDao()
        val person = Person("Dr C", "gynécologue", "c.png")
        val detail = ArticleDetail(
            url, "c42", "Semaine 20", "https://example/s20", Instant.parse("2024-03-01T10:00:00Z"),
            "img.png", null, "summary", "<p>body</p>", "<p>src</p>", listOf(person), emptyList(),
            ArticleMedicalValidation(Instant.parse("2024-02-01T00:00:00Z"), person), null, mapOf("k" to "v")
        )
        dao.insertArticle(detail)
        assertEquals(detail, dao.getArticle(url))
        // Lookup uses the whole PageUrl, so changing only the path finds nothing.
        assertNull(dao.getArticle(url.copy(path = "/autre")))
    }
}

