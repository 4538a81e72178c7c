package com.dallelix.ceres.http.response

/**
 * Has the same fields as PelnoVelData but is a separate type, so a change to one does not reach
 * the other.
 */
class PelnoVelDetailsEntity(
    val pelnoVelId: Int,
    val title: String?,
    val thumbnail: String?,
    val url: List<String>?,
    val type: Int,
    val imageDesc: String?,
    val publisher: String?,
    //发行方
    val producer: String?,
    val lotteryNum: String?,
    val nftProdTitle: String?,
    val pelnoVelStatus: Int,
    val timeCreated: Long,

)
