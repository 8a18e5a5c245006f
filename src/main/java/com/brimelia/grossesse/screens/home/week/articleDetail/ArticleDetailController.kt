/*
 * Loads one article when the controller is created and exposes it as screen state. The init
 * coroutine marks loading, runs the fetch use case on a background dispatcher, then reads the
 * article back by page URL. If an article is found, it derives the date labels, media, share text
 * and stats templates, records an opening stat and a screen hit, then fills the state.
 * Interactions either emit navigation or share events or toggle the sources section. onOpening and
 * onClosing bracket a reading session, and a closing stat is recorded only once the article load
 * has set its template.
 */
package com.brimelia.grossesse.screens.home.week.articleDetail

import com.brimelia.grossesse.getDeviceWidth
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.listOfNotBlank
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.managers.StatsManager
import com.brimelia.grossesse.models.article.ArticleDetailMedia
import com.brimelia.grossesse.models.article.ArticleDetailMedicalValidation
import com.brimelia.grossesse.models.stats.Stats
import com.brimelia.grossesse.models.stats.StatsData
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.article.FetchArticleDetailUseCase
import com.brimelia.grossesse.useCases.article.GetArticleDetailUseCase
import com.brimelia.grossesse.useCases.stats.ManageStatsUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class ArticleDetailController(
    scope: CoroutineScope,
    input: ArticleDetailInput,
    deviceWidthProvider: () -> Int,
    private val fetchArticleDetailUseCase: FetchArticleDetailUseCase,
    private val getArticleDetailUseCase: GetArticleDetailUseCase,
    private val manageStatsUseCase: ManageStatsUseCase
) : Controller<ArticleDetailState, ArticleDetailEvent, ArticleDetailInteraction>(scope) {

    /**
     * Convenience constructor that supplies the real device width lookup and default use cases.
     */
    constructor(scope: CoroutineScope, input: ArticleDetailInput) : this(
        scope,
        input,
        { getDeviceWidth() },
        FetchArticleDetailUseCase(),
        GetArticleDetailUseCase(),
        ManageStatsUseCase()
    )

    /**
     * Filled once the article is loaded; a share before then sends its initial value.
     */
    private var shareContent = ""

    /**
     * Stays null until an article is loaded, so sendStats does nothing before that.
     */
    private var datalayer: Map<String, String>? = null

    /**
     * Template for the closing stat. It is null when no article was loaded, which stops onClosing
     * from recording anything.
     */
    private var closingStats: Stats.ArticleClosing? = null

    init {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(isLoading = true) }
            // The fetch is awaited before the read below, so the read runs only after the fetch
            // returns. The device width is sampled once, at this point.
            withContext(Dispatchers.Default) {
                fetchArticleDetailUseCase(input.pageUrl, input.source, deviceWidthProvider())
            }

            val article = getArticleDetailUseCase(input.pageUrl)
            // With no stored article, only the loading flag is cleared and every other field keeps
            // its initial value.
            if (article == null) {
                updateState { value.copy(isLoading = false) }
            } else {
                // Converted in the device's current time zone; a null lastUpdate gives a null
                // label.
                val updateLabel = article.lastUpdate?.toLocalDateTime(TimeZone.currentSystemDefault())?.format("dd/MM/yyyy 'à' HH'h'mm")
                val medicalValidation = article.medicalValidation?.let {
                    val dateTime = it.date.toLocalDateTime(TimeZone.currentSystemDefault())
                    ArticleDetailMedicalValidation(
                        validationDateLabel = dateTime.format("dd MMMM yyyy"),
                        revisionDateLabel = dateTime.format("dd/MM/yyyy"),
                        person = it.person
                    )
                }
                // A video iframe wins over an image; with neither, media is null.
                val media = article.videoIframe?.let { ArticleDetailMedia.Video(it) } ?: article.imageUrl?.let { ArticleDetailMedia.Image(it) }

                // Blank parts are dropped before joining. For example, a blank summary leaves just
                // the title and URL on two lines.
                shareContent = listOfNotBlank(article.title, article.url, article.summary)
                    .joinToString("\n")

                datalayer = article.datalayer

                val week = input.week
                val articleOpening = Stats.ArticleOpening(
                    date = LocalDate.today(),
                    articleId = article.contentId,
                    articleTitle = article.title,
                    articleUrl = article.url,
                    articlePregnancyWeek = week?.number,
                    hasSponsor = article.sponsor != null
                )
                // Built with readTime 0 as a template. onClosing copies it with the measured
                // duration.
                closingStats = Stats.ArticleClosing(
                    date = LocalDate.today(),
                    articleId = article.contentId,
                    articleTitle = article.title,
                    articleUrl = article.url,
                    articlePregnancyWeek = week?.number,
                    hasSponsor = article.sponsor != null,
                    readTime = 0
                )
                // The opening stat and the screen hit are both sent before the state update that
                // shows the content.
                manageStatsUseCase(articleOpening)
                sendStats()

                updateState {
                    value.copy(
                        title = article.title,
                        sponsor = article.sponsor,
                        lastUpdateLabel = updateLabel,
                        medicalValidation = medicalValidation,
                        media = media,
                        authors = article.authors,
                        experts = article.experts,
                        summary = article.summary,
                        bodyHtml = article.bodyHtml,
                        sourcesHtml = article.sourcesHtml,
                        isLoading = false
                    )
                }
            }
        }
    }

    // region Controller

    override val initialValue get() = ArticleDetailState.initialValue()

    /**
     * Each interaction is handled on its own launched coroutine on the main dispatcher.
     */
    override fun onInteraction(interaction: ArticleDetailInteraction) {
        when (interaction) {
            ArticleDetailInteraction.OnCloseClicked -> onCloseClicked()
            ArticleDetailInteraction.OnShareClicked -> onShareClicked()
            ArticleDetailInteraction.OnSourcesClicked -> onSourcesClicked()
        }
    }

    private fun onCloseClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { ArticleDetailEvent.NavigateBack }
        }
    }

    private fun onShareClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { ArticleDetailEvent.Share(shareContent) }
        }
    }

    private fun onSourcesClicked() {
        scope.launch(Dispatchers.Main) {
            // Each click flips the current flag, so two clicks restore the original display.
            updateState { value.copy(areSourcesDisplayed = !value.areSourcesDisplayed) }
        }
    }

    // endregion

    // region Stats

    fun sendStats() {
        // Sends a manual "screen" hit with the article's datalayer
        datalayer?.let {
            val data = StatsData("screen", it)
            StatsManager.hit(data)
        }
    }

    /**
     * Epoch seconds of the last onOpening call; null means no reading session is open.
     */
    private var lastArticleOpening: Long? = null

    fun onOpening() {
        lastArticleOpening = Clock.System.now().epochSeconds
    }

    fun onClosing() {
        // On screen closing, send the closing stats with the reading duration
        lastArticleOpening?.let {
            // Whole-second difference. For example, opening at 1000 and closing at 1065 epoch
            // seconds gives a readTime of 65.
            val duration = (Clock.System.now().epochSeconds - it) // in seconds
            closingStats?.copy(readTime = duration)?.let { closingStats ->
                manageStatsUseCase(closingStats)
            }
        }
        // Cleared unconditionally, so a second onClosing without a new onOpening records nothing.
        lastArticleOpening = null
    }

    // endregion
}
