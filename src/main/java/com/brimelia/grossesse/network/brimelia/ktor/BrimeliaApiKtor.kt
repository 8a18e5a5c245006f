/*
 * Fetches the lock status with Ktor: a GET request is built from BrimeliaApiConfiguration and run
 * on the injected client, and the body is decoded as DtoLockAccess; any Exception is returned as a
 * NetworkResult error instead of being thrown.
 */
package com.brimelia.grossesse.network.brimelia.ktor

import com.brimelia.grossesse.network.NetworkResult
import com.brimelia.grossesse.network.brimelia.BrimeliaApi
import com.brimelia.grossesse.network.brimelia.BrimeliaApiConfiguration
import com.brimelia.grossesse.network.brimelia.dtos.DtoLockAccess
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol

internal class BrimeliaApiKtor(private val client: HttpClient) : BrimeliaApi {

    override suspend fun getApplicationLockStatus(): NetworkResult<DtoLockAccess> {
        return try {
            val url = HttpRequestBuilder().apply {
                method = HttpMethod.Get

                url {
                    // Host, port and protocol are read from system properties on each call, so an
                    // override set at runtime applies to the next request without rebuilding the
                    // client.
                    host = BrimeliaApiConfiguration.host
                    port = BrimeliaApiConfiguration.port
                    protocol = URLProtocol.createOrDefault(BrimeliaApiConfiguration.protocol)

                    path("grossesse/config.json")
                }
            }
            val statement = HttpStatement(url, client)
            // execute completes the response once the block ends, even when receive throws.
            statement.execute { response -> NetworkResult.Success(response.receive<DtoLockAccess>()) }
        } catch (t: Exception) {
            // Any Exception from building, sending or decoding ends here, including a coroutine
            // CancellationException, since it is a subclass of Exception.
            NetworkResult.Error.of(t)
        }
    }
}
