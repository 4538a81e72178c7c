package invitemodel

import android.graphics.Bitmap
import v4.Displayable
import v5.PageData

/**
 * 邀请列表: the three column titles, a page of invited users, the poster to share, and recycleBitmap when the screen goes.
 */
class InviteListModel(
    val rankTitle: String? = null,
    val nameTitle: String? = null,
    val scoreTitle: String? = null,
    val pageData: PageData? = null,
    val shareBitmap: Bitmap? = null,
    val recycleBitmap: Boolean? = null
) : Displayable

/**
 * One invited user: the masked phone, then the two notes of the server's row.
 */
class InviteItem(
    val phone: String? = null,
    val buy: String? = null,
    val score: String? = null
) : Displayable
