/*
 * Fetches an article's detail from DoctissimoApi, maps it into an ArticleDetail and stores it
 * through ArticleDetailDao. The Dailymotion consent is sent as the ad-consent flag. People
 * referenced by id are resolved against the response's dependency map with PersonMapper. Nothing
 * is returned; readers load the stored article through GetArticleDetailUseCase.
 */
package com.brimelia.grossesse.useCases.article

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.extensions.parseOrNull
import com.brimelia.grossesse.extensions.orNullIfBlank
import com.brimelia.grossesse.managers.userConsent.UserConsent
import com.brimelia.grossesse.managers.userConsent.UserConsentProvider
import com.brimelia.grossesse.mappers.PersonMapper
import com.brimelia.grossesse.models.article.ArticleDetail
import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.article.ArticleMedicalValidation
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.network.doctissimo.DoctissimoApi
import com.brimelia.grossesse.network.doctissimo.dtos.toMap
import com.brimelia.grossesse.storage.database.daos.ArticleDetailDao
import kotlinx.datetime.Instant

class FetchArticleDetailUseCase(
	private val doctissimoApi: DoctissimoApi = Injection.Network.doctissimoApi,
	private val articleDetailDao: ArticleDetailDao = Injection.Storage.Database.articleDetailDao(),
	private val userConsent: () -> UserConsent = { UserConsentProvider.get() },
) {

	suspend operator fun invoke(
		pageUrl: PageUrl,
		source: ArticleDetailSrc,
		deviceWidth: Int,
	) {
		// Consent is read anew on each call through the injected provider, so a change between
		// calls is taken into account.
		val dailymotion = userConsent().dailymotion
		// On a failed response the method returns early and the stored article is left untouched.
		val dto = doctissimoApi.getArticleDetail(
			pageUrl = pageUrl,
			source = source,
			deviceWidth = deviceWidth,
			hasAdConsent = dailymotion,
		).dataOrNull ?: return;

		val model = dto.chunks.content.let { content ->
			val dependencyMap = content._dependencyMap
			val url = "https://${dto._hostId}.doctissimo.fr/${dto._path}"

			// Medical validation is kept only when the validator resolves and its date parses,
			// else null; authors and experts that PersonMapper cannot resolve are dropped.
			ArticleDetail(
				pageUrl = pageUrl,
				contentId = content._id,
				title = content.title,
				url = url,
				lastUpdate = Instant.parseOrNull(dto._modifiedAt),
				imageUrl = content.imagePanoramic.imgUrl.orNullIfBlank(),
				videoIframe = content.highlightedVideo?.videoIframeUrl?.orNullIfBlank(),
				summary = content.chapo,
				bodyHtml = content.body_html,
				sourcesHtml = content.sources_html,
				sponsor = content.ops_data?.firstOrNull()?.text,
				medicalValidation = content.medicalValidatorId.let { id ->
					PersonMapper(id, dependencyMap).build()?.let { person ->
						ArticleMedicalValidation(
							person = person,
							date = Instant.parseOrNull(content.medicalValidationDate) ?: return@let null
						)
					}
				},
				authors = content.authors.mapNotNull { author ->
					PersonMapper(
						personId = author.authorId,
						dependencyMap = dependencyMap
					).build()
				},
				experts = content.experts.mapNotNull { expect ->
					PersonMapper(
						personId = expect.expertId,
						dependencyMap = dependencyMap
					).build()
				},
				datalayer = content.datalayer?.toMap() ?: emptyMap()
			)
		}

		articleDetailDao.insertArticle(article = model)
	}
}
