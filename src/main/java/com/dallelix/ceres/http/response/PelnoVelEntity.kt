package com.dallelix.ceres.http.response

/**
 * @description:盲盒列表实体类
 */
class PelnoVelEntity(
    val pageNum: Int,
    val pageSize: Int,
    val totalCount: Int,
    val data: List<PelnoVelData>?,
)
