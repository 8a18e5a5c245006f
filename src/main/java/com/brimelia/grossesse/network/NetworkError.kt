/*
 * Separates connectivity failures from server failures, which carry a status code and an optional
 * body.
 */
package com.brimelia.grossesse.network

sealed class NetworkError {
    object Network : NetworkError()
    data class Server(
        val code: Int,
        val content: String?
    ) : NetworkError()
}
