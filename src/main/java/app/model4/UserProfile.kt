package app.model4

import v4.Displayable

/**
 * Every field defaults to null, so any subset may be supplied.
 */
class UserProfile(
    val enabled: Boolean? = null,
    val count: Int? = null,
    val name: String? = null,
    val flag: Boolean? = null,
    val timestamp: Long? = null,
) : Displayable {
    // Read under these names as the owned-item details bottom bar (DigitalDetailsBottomModel).
    val convertText get() = name
    val convertStatus get() = count
    val canConvert get() = enabled
    val showConvertConfirm get() = flag
    val digitalId get() = timestamp
}

typealias DigitalDetailsBottomModel = UserProfile
