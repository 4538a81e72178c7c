package com.dallelix.ceres.http.coroutines

import com.dallelix.ceres.http.response.CeresResponse

/**
 * Result of connect: a Success whose data may be null, or an Error whose codes stay 0 unless set.
 */
sealed class CeresResult<out T> {

    class Error<out T>(
        val httpCode: Int = 0,
        val businessErrorCode: Int = 0,
        val errorMessage: String? = null,
        val error: Throwable? = null,
        val errorBodyString: String? = null,
        val errorBody: CeresResponse<T>? = null
    ) : CeresResult<T>()

    class Success<out T>(val data: T? = null) : CeresResult<T>()
}
