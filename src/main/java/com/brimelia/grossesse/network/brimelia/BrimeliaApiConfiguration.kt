package com.brimelia.grossesse.network.brimelia

object BrimeliaApiConfiguration {

    /**
     * Bare host name without a scheme; protocol supplies the scheme.
     */
    const val host: String = "dev.api.example"

    const val protocol = "https"
}
