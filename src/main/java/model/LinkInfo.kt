package model

import v4.Displayable

/**
 * All fields default to null: name is the avatar, url the nickname, code the chain address; flag marks logged out.
 */
class LinkInfo(
    val name: String? = null,
    val url: String? = null,
    val code: String? = null,
    val flag: Boolean? = null
) : Displayable
