package com.brimelia.grossesse.network.doctissimo

import com.brimelia.grossesse.models.common.PageUrl

internal object DoctissimoApiConfiguration {
    /**
     * Bare hostnames; the scheme is kept apart in protocol, without "://".
     */
    const val host = "www.pregnancy-portal.example"
    const val hostApi = "api.pregnancy-portal.example"
    const val protocol = "https"
    fun weekUrlsPageUrl() = PageUrl("51", "app", "sitemap/weeks")
}
