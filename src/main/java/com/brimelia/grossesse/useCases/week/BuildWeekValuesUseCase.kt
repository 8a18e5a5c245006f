/*
 * Builds a stream of everything shown for one pregnancy week: picture URL, fetus measures, task
 * list, headline and reading lists. The invoke method takes four per-week sources (articles,
 * events, reminders, videos) plus the ignored tasks, and merges their latest lists into one Values
 * object each time any of them emits. Articles are split by type and filtered by the pregnancy
 * type, which is read once when the flow is built. The week record and the picture preference are
 * read again on every emission. The private extensions at the end map Article and Video models to
 * their week display types.
 */
package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.models.article.Article
import com.brimelia.grossesse.models.article.ArticleType
import com.brimelia.grossesse.models.article.Video
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.week.WeekArticle
import com.brimelia.grossesse.models.week.WeekArticleMedicalValidator
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekFetus
import com.brimelia.grossesse.models.week.WeekHeadline
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.models.week.WeekToRead
import com.brimelia.grossesse.models.week.WeekVideo
import com.brimelia.grossesse.useCases.article.GetArticlesFlowByWeekUseCase
import com.brimelia.grossesse.useCases.article.GetVideosFlowByWeekUseCase
import com.brimelia.grossesse.useCases.event.GetEventsFlowByWeekUseCase
import com.brimelia.grossesse.useCases.preferences.GetWeekPictureTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetPregnancyTypeUseCase
import com.brimelia.grossesse.useCases.reminder.GetAllRemindersByWeekUseCase
import com.brimelia.grossesse.useCases.task.GetAllTasksIgnoredUseCase
import com.brimelia.grossesse.useCases.week.tasks.BuildWeekTaskListUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Every dependency has a default instance, so the use case can be built with no arguments or given
 * replacements one by one.
 */
class BuildWeekValuesUseCase(
    private val buildWeekTaskListUseCase: BuildWeekTaskListUseCase = BuildWeekTaskListUseCase(),
    private val getAllRemindersByWeekUseCase: GetAllRemindersByWeekUseCase = GetAllRemindersByWeekUseCase(),
    private val getAllTasksIgnoredUseCase: GetAllTasksIgnoredUseCase = GetAllTasksIgnoredUseCase(),
    private val getArticlesFlowByWeekUseCase: GetArticlesFlowByWeekUseCase = GetArticlesFlowByWeekUseCase(),
    private val getEventsFlowByWeekUseCase: GetEventsFlowByWeekUseCase = GetEventsFlowByWeekUseCase(),
    private val getPregnancyTypeUseCase: GetPregnancyTypeUseCase = GetPregnancyTypeUseCase(),
    private val getVideosFlowByWeekUseCase: GetVideosFlowByWeekUseCase = GetVideosFlowByWeekUseCase(),
    private val getWeekPictureTypeUseCase: GetWeekPictureTypeUseCase = GetWeekPictureTypeUseCase(),
    private val getWeekUseCase: GetWeekUseCase = GetWeekUseCase(),
) {
    /**
     * fetus is null when no week record is found or the week is not prenatal, while pictureUrl
     * falls back to an empty string instead of null.
     */
    data class Values(
        val pictureUrl: String,
        val fetus: WeekFetus?,
        val tasks: List<WeekTask>,
        val headline: WeekHeadline,
        val toRead: WeekToRead,
    )

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(weekDescriptor: WeekDescriptor): Flow<Values> {
        /**
         * These calls only build the source flows; nothing is collected until the returned flow is
         * collected.
         */
        val articlesFlow = getArticlesFlowByWeekUseCase(weekDescriptor)
        val eventsFlow = getEventsFlowByWeekUseCase(weekDescriptor)
        val remindersFlow = getAllRemindersByWeekUseCase(weekDescriptor)
        val tasksIgnoredFlow = getAllTasksIgnoredUseCase()
        val videosFlow = getVideosFlowByWeekUseCase(weekDescriptor)
        // The pregnancy type is read once, when the flow is built
        val pregnancyType = getPregnancyTypeUseCase()
        /**
         * combine emits nothing until each of the five flows has emitted at least once, then
         * re-runs the block with the latest list from every flow whenever any one emits.
         */
        return combine<List<*>, Values>(
            articlesFlow,
            eventsFlow,
            remindersFlow,
            tasksIgnoredFlow,
            videosFlow,
        ) { lists ->
            val articles = lists[0] as List<Article>
            // The list indexes follow the order in which the flows are passed to combine, so
            // reordering those arguments requires changing these casts too.
            val events = lists[1] as List<Event>
            val reminders = lists[2] as List<Reminder>
            val tasksIgnored = lists[3] as List<TaskIgnored>
            val videos = lists[4] as List<Video>

            // Only the first Headline article is used and it ignores the pregnancy type; with no
            // such article the headline article is null.
            val headlineArticle =
                articles
                    .firstOrNull { it.type == ArticleType.Headline }
                    ?.toWeekArticle()
            val healthArticles =
                articles
                    .filter { it.type == ArticleType.Health }
                    .filterForPregnancyType(pregnancyType)
                    .map { it.toWeekArticle() }
            val wellnessArticles =
                articles
                    .filter { it.type == ArticleType.Wellness }
                    .filterForPregnancyType(pregnancyType)
                    .map { it.toWeekArticle() }
            // The first video in the list becomes the headline video, or null when the list is
            // empty.
            val headlineVideo = videos.firstOrNull()?.toWeekVideo()

            // Looked up inside the block, so every emission from any source repeats the week and
            // picture-type lookups.
            val week = getWeekUseCase(weekDescriptor)
            // A null week yields an empty URL with either picture type.
            val pictureUrl =
                when (getWeekPictureTypeUseCase()) {
                    WeekPictureType.Fetus -> week?.fetusImageUrl
                    WeekPictureType.Fruit -> week?.fruitImageUrl
                }.orEmpty()
            // Fetus measures are only shown before birth
            val fetus =
                week?.let {
                    // toInt drops any fractional part before formatting, so a weight of 12.9 is
                    // shown as "12".
                    WeekFetus(
                        weight = it.weight.toInt().toString(),
                        size = it.size.toInt().toString(),
                    )
                        .takeIf { _ -> it.descriptor.period == WeekPeriod.Prenatal }
                }
            // The task list is rebuilt from scratch on each emission from the current events,
            // reminders and ignored tasks.
            val tasks =
                buildWeekTaskListUseCase(
                    events = events,
                    reminders = reminders,
                    tasksIgnored = tasksIgnored,
                )

            // The headline is always built, even when both its article and its video are null.
            Values(
                pictureUrl = pictureUrl,
                fetus = fetus,
                tasks = tasks,
                headline = WeekHeadline(headlineArticle, headlineVideo),
                toRead =
                    WeekToRead(
                        articlesHealth = healthArticles,
                        articlesWellness = wellnessArticles,
                    ),
            )
        }
    }
}

/**
 * Fields are passed by position, so their order must match the WeekArticle constructor; a missing
 * medical validator stays null.
 */
private fun Article.toWeekArticle(): WeekArticle = WeekArticle(
    detailUrl,
    title,
    summary,
    imageUrl,
    medicalValidator?.let { medicalValidator ->
        WeekArticleMedicalValidator(
            medicalValidator.name,
            medicalValidator.job,
        )
    }
)

// Multiple pregnancies get their own articles first, followed by the simple ones.
private fun List<Article>.filterForPregnancyType(pregnancyType: PregnancyType): List<Article> =
    when (pregnancyType) {
        // For a simple pregnancy, articles marked Multiple are dropped entirely.
        PregnancyType.Simple ->
            filter { it.pregnancyType == PregnancyType.Simple }
        PregnancyType.Multiple -> {
            val simpleArticles = filter { it.pregnancyType == PregnancyType.Simple }
            val multipleArticles = filter { it.pregnancyType == PregnancyType.Multiple }
            // Each group keeps its input order, so [S1, M1, S2, M2] becomes [M1, M2, S1, S2].
            multipleArticles + simpleArticles
        }
    }

/**
 * Fields are passed by position, so they must stay in the order the WeekVideo constructor expects.
 */
private fun Video.toWeekVideo(): WeekVideo = WeekVideo(
    id,
    title,
    imageUrl
)
