/*
 * Builds the Ktor client for the Brimelia API, which decodes JSON bodies with
 * kotlinx.serialization and logs requests to standard output.
 */
package com.brimelia.grossesse.network.brimelia.ktor

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import kotlinx.serialization.json.Json

fun BrimeliaApiClientKtor(): HttpClient {
    return HttpClient {
        setupBrimeliaApiClient()
    }
}

/**
 * Any HttpClient builder can call this to get the same JSON and logging setup.
 */
fun HttpClientConfig<*>.setupBrimeliaApiClient() {
    install(JsonFeature) {
        serializer = KotlinxSerializer(Json {
            // Response fields with no matching property are skipped instead of failing the
            // decoding.
            ignoreUnknownKeys = true
        })
    }

    install(Logging) {
        logger = object : Logger {
            override fun log(message: String) {
                println("[BRIMELIA API] $message")
            }
        }

        level = LogLevel.INFO
    }
}
