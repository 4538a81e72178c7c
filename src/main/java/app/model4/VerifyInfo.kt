/*
 * Carries optional header data and exposes the stored first, second, third and flag values under
 * header names through getters that read them on every access.
 */
package app.model4

import v4.Displayable

class VerifyInfo(
    val first: String? = null,
    spare: String? = null,
    val second: String? = null,
    val third: String? = null,
    spareFlag1: Boolean? = null,
    spareFlag2: Boolean? = null,
    spareFlag3: Boolean? = null,
    val flag: Boolean? = null
) : Displayable {
    // Read under these names as the owned-item details header (DigitalDetailsHeaderModel).
    val name get() = first
    val blockchain get() = second
    val image get() = third
    val loading get() = flag
}

typealias DigitalDetailsHeaderModel = VerifyInfo
