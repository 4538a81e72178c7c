/*
 * Holds six optional strings by position, each defaulting to null, and exposes them under footer
 * names through getters that read the stored fields on every access.
 */
package app.model4

import v4.Displayable

class AddressInfo(
    val first: String? = null,
    val second: String? = null,
    val third: String? = null,
    val fourth: String? = null,
    val fifth: String? = null,
    val sixth: String? = null,
) : Displayable {
    // Read under these names as the owned-item details footer (DigitalDetailsFooterModel).
    val author get() = first
    val digitalHash get() = second
    val createTime get() = third
    val owner get() = fourth
    val blockchainPlatform get() = fifth
    val contractAddress get() = sixth
}

typealias DigitalDetailsFooterModel = AddressInfo
