package com.brimelia.grossesse.network.brimelia

object BrimeliaApiConfiguration {

    /**
     * Bare host name without a scheme; protocol supplies the scheme. The system properties
     * grossesse.brimelia.host, .protocol and .port, read on each request, override these values;
     * port 0 means the protocol's default port.
     */
    val host: String get() = System.getProperty("grossesse.brimelia.host", "dev.api.example")

    val protocol: String get() = System.getProperty("grossesse.brimelia.protocol", "https")

    val port: Int get() = System.getProperty("grossesse.brimelia.port", "0").toInt()
}
