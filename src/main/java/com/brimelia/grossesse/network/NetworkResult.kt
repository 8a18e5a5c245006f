/*
 * Models an API call's outcome as Success carrying data or Error carrying a NetworkError. Error.of
 * sorts exceptions into three cases. Connectivity failures become Network. ClientRequestException
 * becomes Server with the response status and body text. Anything else becomes Server with code
 * -1. Callers branch with fold, or with suspendFold when the handlers themselves suspend.
 */
package com.brimelia.grossesse.network

import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.readText

sealed class NetworkResult<out S> {
    data class Success<S>(val data: S) : NetworkResult<S>()
    data class Error(val error: NetworkError) : NetworkResult<Nothing>() {
        companion object {
            suspend fun of(exception: Exception): Error {
                return if (exception.isNetworkError()) {
                    Error(NetworkError.Network)
                } else if (exception is ClientRequestException) {
                    Error(
                        NetworkError.Server(
                            code = exception.response.status.value,
                            content = exception.response.readText()
                        )
                    )
                } else {
                    // A code of -1 with null content marks a failure that has no HTTP response to
                    // report.
                    Error(NetworkError.Server(code = -1, content = null))
                }
            }
        }
    }

    fun isSuccess() = this is Success
    fun isError() = this is Error

    val dataOrNull get() = (this as? Success)?.data
    fun getErrorOrNull() = (this as? Error)?.error

    inline fun <T> fold(
        onSuccess: (S) -> T,
        onError: (NetworkError) -> T
    ): T {
        return when (this) {
            is Success -> onSuccess(data)
            is Error -> onError(error)
        }
    }

    suspend inline fun <T> suspendFold(
        onSuccess: suspend (S) -> T,
        onError: suspend (NetworkError) -> T
    ): T {
        return when (this) {
            is Success -> onSuccess(data)
            is Error -> onError(error)
        }
    }
}
