package app.digital.model

import v4.Displayable

/**
 * Every field is nullable with a null default, so partially filled instances still construct.
 */
class DigitalItem(
    val id: String? = null,
    val name: String? = null,
    val company: String? = null,
    val timestamp: Long? = null,
    val imageUrl: String? = null,
    val companyCount: Int? = null,
    val chainCount: Int? = null,
    val blockchainId: Int? = null,
    val description: String? = null,
    val featured: Boolean? = null,
    val visible: Boolean? = null,
    // The buy bar on the item's page: price, tip, start time or countdown, button and what it does.
    val priceDesc: String? = null,
    val btn: String? = null,
    val msg: String? = null,
    val countDown: Long? = null,
    val orderInfo: String? = null,
    val buyBtnBg: Int? = null,
    val btnToastType: Int? = null,
    val orderId: String? = null,
    val realAssets: Boolean? = null,
    val isCustomTitle: Boolean? = null,
) : Displayable
