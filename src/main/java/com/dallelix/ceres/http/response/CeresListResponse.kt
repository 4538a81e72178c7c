package com.dallelix.ceres.http.response

/**
 * @description: 服务器返回列表数据的实体
 */
class CeresListResponse<T>(val code: Int, val message: String? = "", val data: List<T>?)
