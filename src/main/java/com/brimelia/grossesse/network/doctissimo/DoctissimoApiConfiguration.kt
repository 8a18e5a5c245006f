package com.brimelia.grossesse.network.doctissimo

import com.brimelia.grossesse.models.common.PageUrl

internal object DoctissimoApiConfiguration {
    /**
     * Bare hostnames; the scheme is kept apart in protocol, without "://". The system properties
     * grossesse.doctissimo.host, .hostApi, .protocol and .port, read on each request, override these
     * values; port 0 means the protocol's default port.
     */
    val host: String get() = System.getProperty("grossesse.doctissimo.host", "www.pregnancy-portal.example")
    val hostApi: String get() = System.getProperty("grossesse.doctissimo.hostApi", "api.pregnancy-portal.example")
    val protocol: String get() = System.getProperty("grossesse.doctissimo.protocol", "https")
    val port: Int get() = System.getProperty("grossesse.doctissimo.port", "0").toInt()
    fun weekUrlsPageUrl() = PageUrl("51", "app", "sitemap/weeks")
}
