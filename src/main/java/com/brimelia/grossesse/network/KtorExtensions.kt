/*
 * Builds a request from the caller's builder block, runs it and wraps the outcome in
 * NetworkResult. The reified type decides how far this goes: an HttpStatement comes back
 * unexecuted, an HttpResponse is executed, and any other type is decoded from the body. Any thrown
 * Exception becomes an Error through NetworkResult.Error.of.
 */
package com.brimelia.grossesse.network

import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

suspend inline fun <reified T> HttpClient.makeApiCall(
    configuration: HttpRequestBuilder.() -> Unit
): NetworkResult<T> {

    return try {
        val request = HttpRequestBuilder().apply(configuration)
        val statement = HttpStatement(request, this)
        // The match compares classes exactly, so a subtype of HttpResponse falls to the decoding
        // branch.
        val result = when (T::class) {
            HttpStatement::class -> statement as T
            HttpResponse::class -> statement.execute() as T
            // execute releases the response once the block ends, even when receive throws.
            else -> statement.execute { response -> response.receive<T>() }
        }
        NetworkResult.Success(result)
    } catch (exception: Exception) {
        NetworkResult.Error.of(exception)
    }
}
