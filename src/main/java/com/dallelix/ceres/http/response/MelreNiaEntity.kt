package com.dallelix.ceres.http.response

/**
 * @description: 我的界面nft列表实体
 */
class MelreNiaEntity(
    val pageNum: Int,
    val pageSize: Int,
    val totalCount: Int,
    val data: List<MelreNiaItemData>?,
)
