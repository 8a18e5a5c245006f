/*
 * Implements a content API over a Ktor HttpClient. The four page getters all delegate to one
 * generic GET helper: it targets the same page endpoint and decodes into the response type each
 * getter asks for. The getters differ only in the extra query parameters they pass. Host, port and
 * protocol are read from the shared configuration object on every request. Page results come back
 * wrapped in NetworkResult, while the stats call posts form data to a separate host and returns
 * nothing.
 */
package com.brimelia.grossesse.network.doctissimo.ktor

import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.network.NetworkResult
import com.brimelia.grossesse.network.doctissimo.DoctissimoApi
import com.brimelia.grossesse.network.doctissimo.DoctissimoApiConfiguration
import com.brimelia.grossesse.network.doctissimo.dtos.DtoArticleDetailResponse
import com.brimelia.grossesse.network.doctissimo.dtos.DtoReminderResponse
import com.brimelia.grossesse.network.doctissimo.dtos.DtoWeekResponse
import com.brimelia.grossesse.network.doctissimo.dtos.DtoWeekUrlsResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import kotlin.coroutines.cancellation.CancellationException

class DoctissimoApiKtor(
    private val client: HttpClient,
) : DoctissimoApi {
    // Any exception thrown while building, sending or decoding the request is turned into a NetworkResult.Error
    private suspend inline fun <reified T : Any> getPage(
        pageUrl: PageUrl,
        additionalParameters: Map<String, String> = emptyMap(),
    ): NetworkResult<T> = try {
        NetworkResult.Success(
            client.request<T> {
                method = HttpMethod.Get
                url {
                    host = DoctissimoApiConfiguration.host
                    port = DoctissimoApiConfiguration.port
                    protocol = URLProtocol.createOrDefault(DoctissimoApiConfiguration.protocol)
                    path("webservice/uno/page")
                    // The page is identified by siteId, hostId and path; extra parameters are
                    // appended after them in map iteration order.
                    parameter("siteId", pageUrl.siteId)
                    parameter("hostId", pageUrl.hostId)
                    parameter("path", pageUrl.path)
                    additionalParameters.forEach { (key, value) -> parameter(key, value) }
                }
            }
        )
    } catch (e: CancellationException) {
        // Rethrown before the generic catch so coroutine cancellation keeps propagating instead of
        // becoming an Error result.
        throw e
    } catch (e: Exception) {
        NetworkResult.Error.of(e)
    }

    private fun buildNpr(hasAdConsent: Boolean): Pair<String, String> {
        // Ad consent gives npr=0, no consent gives npr=1.
        return "npr" to if (hasAdConsent) "0" else "1"
    }

    /**
     * For example, Wellness with width 1080 and no ad consent adds source=section_well-being,
     * width=1080 and npr=1 to the page query.
     */
    override suspend fun getArticleDetail(
        pageUrl: PageUrl,
        source: ArticleDetailSrc,
        deviceWidth: Int,
        hasAdConsent: Boolean,
    ): NetworkResult<DtoArticleDetailResponse> = getPage(
        pageUrl,
        mapOf(
            "source" to when (source) {
                ArticleDetailSrc.Health -> "section_health"
                ArticleDetailSrc.Wellness -> "section_well-being"
                ArticleDetailSrc.Other -> "others"
            },
            "width" to deviceWidth.toString(),
            buildNpr(hasAdConsent),
        ),
    )

    /**
     * Reminder pages need only the three page-identifying parameters.
     */
    override suspend fun getReminder(pageUrl: PageUrl): NetworkResult<DtoReminderResponse> = getPage(pageUrl)
    override suspend fun getWeek(pageUrl: PageUrl, hasAdConsent: Boolean): NetworkResult<DtoWeekResponse> =
        getPage(pageUrl, mapOf(buildNpr(hasAdConsent)))

    override suspend fun getWeekUrls(pageUrl: PageUrl): NetworkResult<DtoWeekUrlsResponse> = getPage(pageUrl)

    override suspend fun postStats(parameters: Map<String, String>) {
        // The outcome is not reported back to the caller
        try {
            NetworkResult.Success(
                client.request<Any> {
                    method = HttpMethod.Post
                    url {
                        // Events go to hostApi rather than host, but share the configured port and
                        // protocol.
                        host = DoctissimoApiConfiguration.hostApi
                        port = DoctissimoApiConfiguration.port
                        protocol = URLProtocol.createOrDefault(DoctissimoApiConfiguration.protocol)
                        path("api/v1/event-tracker")
                    }
                    val formData = formData {
                        // Each map entry becomes one form part, so an empty map sends a multipart
                        // body with no parts.
                        parameters.forEach { (name, value) -> append(name, value) }
                    }
                    body = MultiPartFormDataContent(formData)
                }
            )
        } catch (e: Exception) {
            NetworkResult.Error.of(e)
        }
    }
}
