/*
 * Holds one item's details: title, price values, images, publisher, sale status and selling time
 * window.
 */
package com.dallelix.ceres.http.response

/**
 * Title and every numeric and Boolean field are non-null types; the other text fields and url may
 * be null.
 */
class DetailsEntity(
    val id: Int,
    val title: String,
    val count: Int,
    val price: Int,
    val priceFormat: String?,
    val priceUnits: String?,
    val thumbnail: String?,
    val url: List<String>?,
    val type: Int,
    val imageDesc: String?,
    val publisher: String?,
    val publisherLogo: String?,
    //发行方
    val producer: String?,
    val shoppingNotice: String?,
    val status: Int,
    val sellingStartTime: Int,
    val currentTime: Int,
    val sellingEndTime: Int,
    val realAssets: Boolean,
)
