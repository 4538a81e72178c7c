package com.dallelix.ceres.http.response

/**
 * One entry of PelnoVelEntity.data; every text and list field may be null.
 */
class PelnoVelData(
    val pelnoVelId: Int,
    val title: String?,
    val thumbnail: String?,
    val url: List<String>?,
    val type: Int,
    val imageDesc: String?,
    val publisher: String?,
    val producer: String?,
    val lotteryNum: String?,
    val nftProdTitle: String?,
    val pelnoVelStatus: Int,
    val timeCreated: Long,
)
