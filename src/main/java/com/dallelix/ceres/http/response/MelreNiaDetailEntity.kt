package com.dallelix.ceres.http.response

/**
 * @description: 我的界面nft进入的详情实体类
 */
class MelreNiaDetailEntity(
    val id: Int,
    val title: String?,
    val num: Int,
    val count: Int,
    val price: Int,
    val priceFormat: String?,
    val priceUnits: String?,
    val thumbnail: String?,
    val url: List<String>?,
    val type: Int,
    val imageDesc: String?,
    val publisher: String?,
    //发行方logo
    val publisherLogo: String?,
    //发行方
    val producer: String?,
    val shoppingNotice: String?,
    val collector: String?,
    val prodCode: String?,
    val gmtCreated: Int?,
    val tradeHashcode: String?,
    val assetId: Long,
    val shardId: Long,
    val realAssets: Boolean?,
    val convertStatus: Int?,
)
