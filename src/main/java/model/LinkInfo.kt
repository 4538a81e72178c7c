package model

import v4.Displayable

/**
 * All fields default to null; a null verified differs from false.
 */
class LinkInfo(
    val url: String? = null,
    val hash: String? = null,
    val address: String? = null,
    val verified: Boolean? = null
) : Displayable
