/*
 * Builds a Ktor HTTP client that decodes JSON bodies with kotlinx.serialization and writes request
 * logs to standard output. The factory only creates the client and applies the shared
 * configuration extension, which other client configurations can also reuse.
 */
package com.brimelia.grossesse.network.doctissimo.ktor

import com.brimelia.grossesse.network.doctissimo.dtos.DtoDependency
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

fun DoctissimoApiClientKtor(): HttpClient {
    return HttpClient {
        setupDoctissimoApiClient()
    }
}

fun HttpClientConfig<*>.setupDoctissimoApiClient() {
    install(JsonFeature) {
        serializer = KotlinxSerializer(Json {
            // Polymorphic subtypes are chosen by the JSON field "_contentTypeName" instead of the
            // default "type".
            classDiscriminator = "_contentTypeName"
            // Unknown dependency types fall back to UnknownDependency
            serializersModule = SerializersModule {
                polymorphicDefault(DtoDependency::class) {
                    DtoDependency.UnknownDependency.serializer()
                }
            }
            // JSON fields that the DTOs do not declare are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            useAlternativeNames = false
        }
        )
    }

    install(Logging) {
        logger = object : Logger {
            override fun log(message: String) {
                println("[DOCTISSIMO API] $message")
            }
        }

        // INFO logs request and response summaries, without headers or bodies.
        level = LogLevel.INFO
    }

}
