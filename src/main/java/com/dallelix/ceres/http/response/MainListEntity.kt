package com.dallelix.ceres.http.response

/**
 * @description: app主界面列表实体
 */
class MainListEntity(
    val pageNum: Int,
    val pageSize: Int,
    val totalCount: Int,
    val data: List<DetailsEntity>?,
)
