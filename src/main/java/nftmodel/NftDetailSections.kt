package nftmodel

import v4.Displayable

/**
 * The rows of one owned item's certificate, in order: header, info, author, notice.
 * The row classes carry "Presenter" in their names but are data models.
 */
class NftDetailSections(val items: List<Displayable>? = null) : Displayable

class MelreNiaHeaderPresenter(
    val imageUrl: String? = null,
    val name: String? = null,
    val exchangeId: String? = null,
    val onChain: Boolean? = null
) : Displayable

class MelreNiaInfoPresenter(
    val owner: String? = null,
    val createTime: String? = null,
    val nftId: String? = null,
    val subId: String? = null,
    val hash: String? = null
) : Displayable

class MelreNiaAuthorPresenter(
    val author: String? = null,
    val storyImage: String? = null,
    val company: String? = null
) : Displayable

class MelreNiaNoticePresenter(val notice: String? = null) : Displayable
