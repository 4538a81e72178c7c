package com.dallelix.ceres.http.response

/** One page of the activity leaderboard, with my own line. */
class ActionRankEntity(
    val carnival_tag: String?,
    val update_time: String?,
    val my_rank: String?,
    val my_name: String?,
    val my_score: String?,
    val list: List<Item>?
) {
    class Item(
        val rank: String?,
        val name: String?,
        val score: String?,
        val is_me: Boolean?
    )
}
