/*
 * Renders an article detail screen from state objects into text views, images and web views, and
 * sends taps out through the onInteraction callback. Callers push each new state to onStateUpdate,
 * which hands every field to a display helper, while onEvent handles one-shot navigation and share
 * requests. Two video-capable chrome clients switch the window between fullscreen landscape and
 * the system UI and orientation captured at construction. The article web view's toggle saves the
 * scroll offset on entering fullscreen, and a layout listener restores it once the page is back to
 * its old height. onInteraction must be assigned before any click, and onBackPressed needs an
 * Activity context so that initiateWebView could set both clients.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.common.CustomTypefaceSpan
import com.brimelia.grossesse.android.common.view.videoEnabledWebView.VideoEnabledWebChromeClient
import com.brimelia.grossesse.android.databinding.NavigationArticleDetailBinding
import com.brimelia.grossesse.android.extensions.addRipple
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.format
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.putPictureFromPath
import com.brimelia.grossesse.android.extensions.setDrawableStart
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.home.week.child.articleDetail.adapter.AuthorAdapter
import com.brimelia.grossesse.models.article.ArticleDetailMedia
import com.brimelia.grossesse.models.article.ArticleDetailMedicalValidation
import com.brimelia.grossesse.models.article.Person
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailEvent
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailInteraction
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailState

class ArticleDetailNavigationView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflating with this as parent attaches the layout's views directly into this
     * ConstraintLayout.
     */
    private val binding = NavigationArticleDetailBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned by the owner; a click before assignment throws, since the lambda is lateinit.
     */
    lateinit var onInteraction: (ArticleDetailInteraction) -> Unit

    /**
     * Serves the article body web view; its fullscreen toggle also drives the scroll save and
     * restore.
     */
    private lateinit var mWebChromeClient: VideoEnabledWebChromeClient
    /**
     * Serves the media video web view and only toggles the window size, with no scroll
     * bookkeeping.
     */
    private lateinit var mWebVideoChromeClient: VideoEnabledWebChromeClient

    /**
     * Captured once at construction and restored when fullscreen ends; it falls back to 0 when the
     * context is not an Activity.
     */
    private var mBaseOrientation = (context as? Activity)?.requestedOrientation ?: 0
    /**
     * Restored on leaving fullscreen on releases before R, where fullscreen is set through these
     * legacy flags.
     */
    private var mBaseUiVisibility =
        (context as? Activity)?.window?.decorView?.systemUiVisibility ?: 0

    /**
     * These three fields are written by the article client's fullscreen callback and read by the
     * layout listener below.
     */
    private var scrollPosition = 0
    private var previousY = 0
    private var shouldScrollToWebview = false

    init {
        setBackgroundColor(asColor(R.color.white, context))
        initiateWebView()
        binding.sourcesButton.addRipple()
        binding.sourcesButton.setOnClickListener {
            onInteraction(ArticleDetailInteraction.OnSourcesClicked)
        }
        binding.shareButton.setOnClickListener {
            onInteraction(ArticleDetailInteraction.OnShareClicked)
        }
        binding.back.setOnClickListener {
            onInteraction(ArticleDetailInteraction.OnCloseClicked)
        }
        // The author list stacks vertically; its adapter is created lazily in displayAuthors.
        binding.authorRecycler.layoutManager = LinearLayoutManager(context)


        // Restores the scroll position saved before a video went fullscreen
        binding.articleWebView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (scrollPosition != 0 && shouldScrollToWebview && previousY == bottom) {
                // Runs only after an exit from fullscreen armed the flag, with a nonzero saved
                // offset, and once the web view's bottom matches the value recorded on entry. For
                // example, entering at scrollY 1200 with bottom 3400 ignores relayouts while
                // bottom differs, then scrolls to 1200 when bottom is 3400 again.
                binding.scrollLayout.scrollTo(0, scrollPosition)
                // Clearing both values makes the restore happen once per fullscreen exit.
                scrollPosition = 0
                shouldScrollToWebview = false

            }

        }

    }

    private fun initiateWebView() {
        val activity = context as? Activity
        // The fullscreen clients receive the activity's content view as their container; without
        // an Activity nothing here runs and both lateinit clients stay unset.
        val content: ViewGroup? = activity?.findViewById(Window.ID_ANDROID_CONTENT)
        content?.let { contentNotNull ->
            mWebChromeClient = VideoEnabledWebChromeClient(contentNotNull)
            mWebChromeClient.setOnToggledFullscreen { fullscreen ->
                if (fullscreen) {
                    // Read before changeSize, because changing the window insets and orientation
                    // moves the layout and would change both values.
                    scrollPosition = binding.scrollLayout.scrollY
                    previousY = binding.articleWebView.bottom
                }
                changeSize(fullscreen)

                // Armed only on exit, so the layout passes caused by entering fullscreen never
                // trigger a restore.
                if (!fullscreen) {
                    shouldScrollToWebview = true
                }
            }
            binding.articleWebView.webChromeClient = mWebChromeClient
            // JavaScript is enabled for the embedded pages, and file access is turned off on both
            // web views.
            binding.articleWebView.settings.javaScriptEnabled = true
            binding.articleWebView.settings.allowFileAccess = false
            binding.articleWebView.setBackgroundColor(Color.TRANSPARENT)

            // Both clients share the same content container, and only this one handles the media
            // web view.
            mWebVideoChromeClient = VideoEnabledWebChromeClient(contentNotNull)
            mWebVideoChromeClient.setOnToggledFullscreen { fullscreen ->
                changeSize(fullscreen)
            }
            binding.video.webChromeClient = mWebVideoChromeClient
            binding.video.settings.javaScriptEnabled = true
            binding.video.settings.allowFileAccess = false
            binding.video.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * The article client is asked first and the second is asked only if the first declines; false
     * tells the caller to handle back itself.
     */
    fun onBackPressed(): Boolean {
        return when {
            mWebChromeClient.onBackPressed() -> true
            mWebVideoChromeClient.onBackPressed() -> true
            else -> false
        }
    }

    /**
     * Entering fullscreen lets content draw behind the system bars, through
     * setDecorFitsSystemWindows on R and later or immersive flags on older releases, and locks
     * landscape. Leaving it reverses both with the values captured at construction.
     */
    private fun changeSize(isFullScreen: Boolean) {
        if (isFullScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as? Activity)?.window?.setDecorFitsSystemWindows(false)
            } else {
                setUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as? Activity)?.window?.setDecorFitsSystemWindows(true)
            } else {
                setUiVisibility(mBaseUiVisibility)
            }
            setRequestedOrientation(mBaseOrientation)
        }
    }

    private fun setUiVisibility(visibility: Int) {
        (context as? Activity)?.window?.decorView?.systemUiVisibility = visibility
    }

    private fun setRequestedOrientation(orientation: Int) {
        (context as? Activity)?.requestedOrientation = orientation
    }


    /**
     * NavigateBack pops the navigation controller found from this view, so the view must sit under
     * a navigation host.
     */
    fun onEvent(event: ArticleDetailEvent) {
        when (event) {
            ArticleDetailEvent.NavigateBack -> findNavController().popBackStack()
            is ArticleDetailEvent.Share -> shareArticle(event.content)
        }
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser titled by the article_share string and
     * starts it from this view's context.
     */
    private fun shareArticle(content: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, content)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, asString(R.string.article_share, context))
        ContextCompat.startActivity(context, shareIntent, null)
    }

    /**
     * Each update rebinds every field, so both HTML web views reload their content on every state
     * change, even if it is unchanged.
     */
    fun onStateUpdate(state: ArticleDetailState) {
        binding.title.text = state.title
        displaySponsor(state.sponsor)
        displayLastUpdateLabel(state.lastUpdateLabel)
        displayMedicalValidation(state.medicalValidation)
        displayMedia(state.media)
        displayAuthors(state.authors)
        displayExperts(state.experts)
        binding.summary.text = state.summary
        displayArticle(state.bodyHtml)
        displaySources(state.areSourcesDisplayed, state.sourcesHtml)
        displayLoader(state.isLoading)
    }


    private fun displaySources(areSourcesDisplayed: Boolean, sourcesHtml: String?) {
        // The sources HTML is loaded whether or not it is shown; the flag only switches visibility
        // and the button's label and plus or minus icon.
        openHtmlWithCss(binding.sourcesWebView, sourcesHtml)
        if (areSourcesDisplayed) {
            visible(binding.sourcesWebView)
            binding.sourcesButton.text = asString(R.string.article_sources_hide, context)
            binding.sourcesButton.setDrawableStart(R.drawable.ic_minus)
        } else {
            gone(binding.sourcesWebView)
            binding.sourcesButton.text = asString(R.string.article_sources_display, context)
            binding.sourcesButton.setDrawableStart(R.drawable.ic_plus)
        }
    }

    private fun displayArticle(articleHtml: String?) {
        openHtmlWithCss(binding.articleWebView, articleHtml)
    }

    private fun displaySponsor(sponsorText: String?) {
        // A null sponsor hides the view, and any other value, even empty, shows it.
        if (sponsorText == null) {
            gone(binding.sponsor)
        } else {
            visible(binding.sponsor)
            binding.sponsor.text = sponsorText
        }
    }

    /**
     * The static label view and the text view are shown or hidden together.
     */
    private fun displayLastUpdateLabel(lastUpdateLabelText: String?) {
        if (lastUpdateLabelText == null) {
            gone(binding.lastUpdate)
            gone(binding.lastUpdateLabel)
        } else {
            visible(binding.lastUpdate)
            visible(binding.lastUpdateLabel)
            binding.lastUpdateLabel.text = lastUpdateLabelText
        }
    }

    /**
     * A null value hides the top block and each bottom view. The same person's name, job and
     * picture fill both the top and bottom areas, with a person icon as picture placeholder.
     */
    private fun displayMedicalValidation(medicalValidationData: ArticleDetailMedicalValidation?) {
        if (medicalValidationData == null) {
            gone(binding.validationTopLayout)
            gone(binding.validationBottomDate)
            gone(binding.validationBottomName)
            gone(binding.validationBottomPicture)
            gone(binding.validationBottomProfession)
            gone(binding.validationBottomTitle)
        } else {
            visible(binding.validationTopLayout)
            visible(binding.validationBottomDate)
            visible(binding.validationBottomName)
            visible(binding.validationBottomPicture)
            visible(binding.validationBottomProfession)
            visible(binding.validationBottomTitle)

            binding.validationTopDate.text = medicalValidationData.validationDateLabel
            binding.validationBottomDate.text = medicalValidationData.revisionDateLabel
            binding.validationTopName.text = medicalValidationData.person.name
            binding.validationBottomName.text = medicalValidationData.person.name
            binding.validationTopProfession.text = medicalValidationData.person.job
            binding.validationBottomProfession.text = medicalValidationData.person.job
            binding.validationTopPicture.putPictureFromPath(
                path = medicalValidationData.person.imageUrl,
                placeholder = R.drawable.ic_person
            )
            binding.validationBottomPicture.putPictureFromPath(
                path = medicalValidationData.person.imageUrl,
                placeholder = R.drawable.ic_person
            )
        }
    }

    /**
     * An Image shows the picture and hides the video, a Video loads its iframe field into the
     * video web view and hides the picture, and null hides both.
     */
    private fun displayMedia(media: ArticleDetailMedia?) {
        if (media == null) {
            gone(binding.picture)
            gone(binding.video)
        } else {
            if (media is ArticleDetailMedia.Image) {
                visible(binding.picture)
                gone(binding.video)
                binding.picture.putPictureFromPath(media.url)
            } else if (media is ArticleDetailMedia.Video) {
                visible(binding.video)
                gone(binding.picture)
                binding.video.loadUrl(media.iframe)
            }
        }
    }

    /**
     * The adapter is created on the first call only and reused after that, receiving the new list
     * through setup on each update.
     */
    private fun displayAuthors(list: List<Person>) {
        if (binding.authorRecycler.adapter == null) {
            binding.authorRecycler.adapter = AuthorAdapter()
        }
        (binding.authorRecycler.adapter as? AuthorAdapter)?.setup(list)
    }

    /**
     * Joins experts into one sentence and returns character ranges so that each name can be set in
     * a medium font.
     */
    private fun displayExperts(list: List<Person>) {
        if (list.isEmpty()) {
            gone(binding.expertNames)
            gone(binding.expertPicture)
        } else {
            visible(binding.expertPicture)
            visible(binding.expertNames)

            // name collects the text, nameList holds start and end offsets of each name, and
            // indexStart tracks the running offset.
            var name = ""
            val nameList = mutableListOf<Pair<Int, Int>>()
            var indexStart = 0
            list.forEachIndexed { index, person ->
                val textPerson = if (person.job.isEmpty()) {
                    person.name
                } else {
                    "${person.name} (${person.job})"
                }
                // Index 0 is checked first, so a single expert uses only the first template; the
                // last of two or more uses the "and" template and the rest use the comma template.
                if (index == 0) {
                    name += format(R.string.article_expert, context, textPerson)
                    // Each name's offset counts the template's own text, measured by formatting it
                    // with an empty argument. For example, if the first template adds 4 characters
                    // and the name is 10 long, the span is 4 to 14 and indexStart becomes 14; a
                    // next template adding 4 puts the next span at 18.
                    indexStart = format(R.string.article_expert, context, "").length
                } else if (index == list.size - 1) {
                    name += format(R.string.article_expert_and, context, textPerson)
                    indexStart += format(R.string.article_expert_and, context, "").length
                } else {
                    name += format(R.string.article_expert_comma, context, textPerson)
                    indexStart += format(R.string.article_expert_comma, context, "").length
                }
                nameList.add(
                    Pair(
                        indexStart,
                        indexStart + textPerson.length
                    )
                )
                // Moves the offset past the name, so the next template's text is counted from the
                // end of this name.
                indexStart += textPerson.length
            }

            val spanName = SpannableString(name)
            nameList.forEach {
                // The font is loaded again for each span inside the loop.
                val font =
                    Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_medium), Typeface.NORMAL)
                // Each range gets its own span, with inclusive flags at both ends.
                spanName.setSpan(
                    CustomTypefaceSpan(font),
                    it.first,
                    it.second,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // SPANNABLE buffer type keeps the typeface spans on the text.
            binding.expertNames.setText(spanName, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * The loader is started or stopped on every state update according to the flag.
     */
    private fun displayLoader(isLoading: Boolean) {
        if (isLoading) {
            binding.loader.startLoading()
        } else {
            binding.loader.stopLoading()
        }
    }

    /**
     * A stylesheet link is prepended and resolves against the asset base URL, so
     * refonte_article.css loads from the app assets; a null html leaves only the link, blanking
     * the page.
     */
    private fun openHtmlWithCss(webView: WebView, html: String?) {
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"refonte_article.css\" />${html.orEmpty()}",
            "text/html",
            "UTF-8",
            null
        )
    }

}
