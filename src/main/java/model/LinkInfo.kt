package model

import v4.Displayable

/**
 * All fields default to null: the avatar, the nickname and the chain address; loggedOut marks logged out.
 */
class LinkInfo(
    val avatar: String? = null,
    val nickname: String? = null,
    val chainAddress: String? = null,
    val loggedOut: Boolean? = null
) : Displayable
