package com.dallelix.ceres.http.response

/**
 * @description: 我的界面nft列表里面单个的实体
 */
class MelreNiaItemData(
    val recordId: Int,
    val nftOrderId: Int,
    val nftProdId: Int,
    val title: String?,
    val thumbnail: String?,
    val url: List<String>?,
    val type: Int,
    val imageDesc: String?,
    val publisher: String?,
    val producer: String?,
    val prodCode: String?,
    val gmtCreated: String?,
)
