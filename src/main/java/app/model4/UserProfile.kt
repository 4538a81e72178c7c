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
) : Displayable
