package com.brimelia.grossesse.network.brimelia

object BrimeliaApiConfiguration {

    /**
     * Host name without a scheme; protocol supplies the scheme. The system properties
     * grossesse.brimelia.host, .protocol and .port, read on each request, override these values; a
     * port is appended to the host as host:port.
     */
    val host: String
        get() = System.getProperty("grossesse.brimelia.host", "dev.api.example") +
            System.getProperty("grossesse.brimelia.port")?.let { ":$it" }.orEmpty()

    val protocol: String get() = System.getProperty("grossesse.brimelia.protocol", "https")
}
