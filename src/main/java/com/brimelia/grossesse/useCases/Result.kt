/*
 * Two-case result holding either a success value or an error value. Success and Error fix the
 * other side to Nothing, and covariance lets them fit any Result<S, E>. Callers inspect it through
 * isSuccess/isError, the nullable getters, or fold/suspendFold, which map either branch to one
 * value.
 */
package com.brimelia.grossesse.useCases

public sealed class Result<out S, out E> {
    public val isSuccess: Boolean
        get() = this is Success

    public val isError: Boolean
        get() = this is Error

    /**
     * Returns null for an Error; if S is itself nullable, a null here does not prove the result
     * was an Error.
     */
    public fun getDataOrNull(): S? = (this as? Success<S>)?.data

    public fun getErrorOrNull(): E? = (this as? Error<E>)?.error

    public inline fun <T> fold(
        onSuccess: (result: S) -> T,
        onError: (result: E) -> T,
    ): T =
        when (this) {
            is Success -> onSuccess(data)
            is Error -> onError(error)
        }

    /**
     * Same as fold, but both branches may call suspending functions.
     */
    public suspend inline fun <T> suspendFold(
        onSuccess: suspend (result: S) -> T,
        onError: suspend (result: E) -> T,
    ): T =
        when (this) {
            is Success -> onSuccess(data)
            is Error -> onError(error)
        }

    public data class Success<S>(val data: S) : Result<S, Nothing>()

    public data class Error<E>(val error: E) : Result<Nothing, E>()

    public companion object {
        /**
         * Each call wraps a new Any(), so two results from these never compare equal as data
         * classes.
         */
        public fun anySuccess(): Success<Any> {
            return Success(Any())
        }

        public fun anyError(): Error<Any> {
            return Error(Any())
        }
    }
}
