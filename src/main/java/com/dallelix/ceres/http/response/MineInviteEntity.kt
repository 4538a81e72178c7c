package com.dallelix.ceres.http.response

/** One page of the users I invited, with the column titles. */
class MineInviteEntity(
    val list: List<Item>?,
    val rank_title: String?,
    val name_title: String?,
    val score_title: String?
) {
    class Item(
        val name: String?,
        val note1: String?,
        val note2: String?
    )
}
