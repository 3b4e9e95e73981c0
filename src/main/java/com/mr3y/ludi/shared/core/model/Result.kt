/*
 * Models a load as data, loading or failure. Loading and Error use Nothing for the other type, so
 * through covariance each fits any Result<T, E>.
 */
package com.mr3y.ludi.shared.core.model

/**
 * The app's result of a load as the UI sees it: data, still loading, or failed. It lives outside
 * package unnamed so that it does not hide kotlin.Result there; users import it.
 */
sealed interface Result<out T, out E> {
    data class Success<out T>(val data: T) : Result<T, Nothing>
    /**
     * One shared object serves every Result type, since Nothing is a subtype of every T and E.
     */
    data object Loading : Result<Nothing, Nothing>
    data class Error<out E>(val exception: E) : Result<Nothing, E>
}
