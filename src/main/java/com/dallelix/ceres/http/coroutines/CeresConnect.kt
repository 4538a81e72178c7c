/*
 * Runs one suspending Retrofit call and turns the outcome into a CeresResult. A successful HTTP
 * status leads to a check of the body code, an error status is mapped by processError, and a
 * thrown exception is mapped by parseErrorCode. Toasts appear only if httpContext has been set;
 * cancellation returns null instead of a result.
 */
package com.dallelix.ceres.http.coroutines

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.JsonParseException
import com.dallelix.ceres.http.response.CeresResponse
import retrofit2.Response
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout

/**
 * Body code for business success; any other code is treated as a business error.
 */
const val RESPONSE_CODE_SUCCESS = 0
const val ERROR_EMPTY_BODY = 10000
const val ERROR_CONVERT_ERROR = 10001
const val ERROR_HTTP_TIMEOUT = 10003

const val ERROR_HTTP_CODE_400 = 400
const val ERROR_HTTP_CODE_401 = 401
const val ERROR_HTTP_CODE_429 = 429
const val ERROR_HTTP_CODE_500 = 500

/**
 * Context used for all toasts; while it is null, no toast is shown.
 */
var httpContext: Context? = null

suspend fun <T> connect(
    showToast: Boolean = true,
    timeout: Long = 0L,
    block: suspend () -> Response<CeresResponse<T>>,
): CeresResult<T>? {
    return try {
        // 0 means no time limit. Otherwise withTimeout throws a CancellationException subtype
        // after that many milliseconds, so a timeout ends in null below, not in an Error.
        val response = if (timeout == 0L) {
            block()
        } else {
            withTimeout(timeout) {
                block()
            }
        }
        val successFul = response.isSuccessful
        Log.e("dev", "successFul = $successFul .")
        if (successFul) {
            if (response.body() != null && response.body() == null) {
                return CeresResult.Error(businessErrorCode = ERROR_EMPTY_BODY)
            }
            val responseBody = response.body()
                ?: return CeresResult.Success(null)
            // Example: code 0 returns Success(data). Code 5 toasts the message (if showToast
            // allows it) and returns an Error with businessErrorCode 5.
            when (responseBody.code) {
                RESPONSE_CODE_SUCCESS -> CeresResult.Success(responseBody.data)
                else -> {
                    processNetworkError(responseBody.code, responseBody.message, showToast)
                    parseErrorCode(responseBody)
                }
            }
        } else {
            processError(response)
        }
    } catch (throwable: Throwable) {
        // Callers must handle null, which stands for a cancelled call.
        if (throwable is CancellationException) {
            null
        } else {
            Log.e("dev", "throwable = ${throwable.message}")
            parseErrorCode(throwable = throwable)
        }
    }
}

private fun <T> parseErrorCode(
    body: CeresResponse<T>? = null,
    throwable: Throwable? = null,
): CeresResult.Error<T> {
    // Without a body, the throwable decides the code. A Gson parse failure gives httpCode
    // ERROR_CONVERT_ERROR, and an InterruptedIOException whose message is "timeout" gives
    // ERROR_HTTP_TIMEOUT. Anything else gives an Error with all defaults.
    if (body == null) {
        return when (throwable) {
            is JsonParseException -> {
                CeresResult.Error(httpCode = ERROR_CONVERT_ERROR)
            }
            is InterruptedIOException -> {
                if (throwable.message == "timeout") {
                    CeresResult.Error(httpCode = ERROR_HTTP_TIMEOUT)
                } else {
                    CeresResult.Error()
                }
            }
            else -> {
                CeresResult.Error()
            }
        }
    }
    return CeresResult.Error(
        businessErrorCode = body.code,
        errorMessage = body.message ?: ""
    )
}

private fun <T> processError(response: Response<*>): CeresResult.Error<T> {
    Log.e("dev", "response code = ${response.code()} .")
    // 400 and 401 put the status into businessErrorCode with a fixed message. 429 and 500 through
    // 600 toast and return a default Error, whatever showToast is.
    return when (response.code()) {
        ERROR_HTTP_CODE_400 -> {
            CeresResult.Error(
                businessErrorCode = response.code(),
                errorMessage = "token 无效，请重新登录"
            )
        }
        ERROR_HTTP_CODE_401 -> {
            CeresResult.Error(
                businessErrorCode = response.code(),
                errorMessage = "token 失效，请重新登录"
            )
        }
        ERROR_HTTP_CODE_429 -> {
            httpContext?.let {
                Toast.makeText(
                    it,
                    "请求过于频繁",
                    Toast.LENGTH_SHORT
                ).show()
            }
            CeresResult.Error()
        }
        in ERROR_HTTP_CODE_500..600 -> {
            httpContext?.let {
                Toast.makeText(
                    it,
                    "服务器繁忙，稍后再试",
                    Toast.LENGTH_SHORT
                ).show()
            }
            CeresResult.Error()
        }
        else -> {
            CeresResult.Error()
        }
    }
}

private fun processNetworkError(code: Int, message: String?, showToast: Boolean) {
    // For code 429 the server message is replaced by a fixed text; other codes show the server's
    // message as it is.
    if (showToast.not()) return
    var toastMessage = message
    when (code) {
        ERROR_HTTP_CODE_429 -> {
            toastMessage = "请求过于频繁"
        }
    }
    httpContext?.let {
        Toast.makeText(it, toastMessage, Toast.LENGTH_SHORT).show()
    }
}
