package com.dallelix.ceres.http.response

/**
 * Generic reply wrapper; out T lets CeresResponse<Sub> stand for CeresResponse<Super>.
 */
class CeresResponse<out T>(val code: Int, val message: String? = "", val data: T)
