/*
 * Classes unknown-host and socket-timeout exceptions as connectivity failures, and returns false
 * for every other exception.
 */
@file:JvmName("NetworkResultKt")

package com.brimelia.grossesse.network

import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Exception.isNetworkError(): Boolean {
    return this is UnknownHostException || this is SocketTimeoutException
}
